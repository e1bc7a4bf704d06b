/*
 * Checks whether a 15-character code carries a valid check character in its fifth position. A
 * static block fills a character-to-value table and a position-to-weight table once. isValidIdCard
 * looks up each character, multiplies its value by the weight for its one-based position, skips
 * position 5, and compares the sum modulo 11 with the check character, where 'X' counts as 10.
 * main only prints the result for one sample code.
 */
package com.galrato.basemodule.utils;

import android.util.SparseIntArray;

import java.util.HashMap;
import java.util.Map;

public class IdCardValidator {

    /**
     * Maps each digit to its own value and each accepted letter to a value from 1 to 9; I, O and Q
     * have no entry, so a code containing them fails validation.
     */
    public static Map<Character, Integer> charValueMap = new HashMap<>();
    /**
     * Maps a one-based position to its weight; position 5 has no entry because the check character
     * there is never weighted.
     */
    public static SparseIntArray positionWeights = new SparseIntArray();

    static {
        //初始化 字符及对应数值
        for (int i = 0; i < 10; i++) {
            charValueMap.put(String.valueOf(i).charAt(0), i);
        }
        // These puts repeat the values the loop already stored for the digits, so each one just
        // overwrites an entry with the same value.
        charValueMap.put('0',0);
        charValueMap.put('1',1);
        charValueMap.put('2',2);
        charValueMap.put('3',3);
        charValueMap.put('4',4);
        charValueMap.put('5',5);
        charValueMap.put('6',6);
        charValueMap.put('7',7);
        charValueMap.put('8',8);
        charValueMap.put('9',9);
        charValueMap.put('A', 1);
        charValueMap.put('B', 2);
        charValueMap.put('C', 3);
        charValueMap.put('D', 4);
        charValueMap.put('E', 5);
        charValueMap.put('F', 6);
        charValueMap.put('G', 7);
        charValueMap.put('H', 8);
        charValueMap.put('J', 1);
        charValueMap.put('K', 2);
        charValueMap.put('L', 3);
        charValueMap.put('M', 4);
        charValueMap.put('N', 5);
        charValueMap.put('P', 7);
        charValueMap.put('R', 9);
        charValueMap.put('S', 2);
        charValueMap.put('T', 3);
        charValueMap.put('U', 4);
        charValueMap.put('V', 5);
        charValueMap.put('W', 6);
        charValueMap.put('X', 7);
        charValueMap.put('Y', 8);
        charValueMap.put('Z', 9);

        //初始化 位置及对应权重
        positionWeights.put(1, 5);
        positionWeights.put(2, 4);
        positionWeights.put(3, 3);
        positionWeights.put(4, 2);
        positionWeights.put(6, 9);
        positionWeights.put(7, 8);
        positionWeights.put(8, 7);
        positionWeights.put(9, 6);
        positionWeights.put(10, 5);
        positionWeights.put(11, 4);
        positionWeights.put(12, 3);
        positionWeights.put(13, 2);
        positionWeights.put(14, 8);
        positionWeights.put(15, 7);
        positionWeights.put(16, 6);
    }

    public static void main(String[] args){
        System.out.println(isValidIdCard("YT1591018003051"));

    }


    /**
     * 15位编码的校验码有效性验证
     * @param certificate 待校验的15位编码
     * @return 是否有效
     */
    public static boolean isValidIdCard(String certificate){
        if (certificate == null){
            return false;
        }

        if (certificate.length() == 15){
            String plainCode = certificate;

            //获取校验码
            String checkCodeStr =  plainCode.subSequence(4, 5).toString();

            int checkCode;
            int sum = 0, s = 0;

            char[] plainCodeArr = plainCode.toCharArray();

            //如果校验码可以允许为一些非数字的字符
            String checkCodeTable = "0123456789X";
            // Rejects any check character outside the digits and 'X' before parsing, so
            // Integer.valueOf below only ever sees a single digit.
            if (!checkCodeTable.contains(checkCodeStr)){
                return false;
            }


            if(checkCodeStr.equals("X")){
                checkCode = 10;
            }else {
                //将字符转换为整型
                checkCode = Integer.valueOf(checkCodeStr);
            }


            // i is the one-based position used as the weight key. Any character missing from
            // charValueMap ends the check with false, and that includes the check character. 'X'
            // passes because it is in the map.
            for (int i = 1; i < plainCodeArr.length + 1; i++) {
                char c = plainCodeArr[i-1];

                if (charValueMap.containsKey(c)) {
                    //某个具体字符所代表的数值
                    Integer charValue = charValueMap.get(c);

                    //(前n-1位字符每个对应字符所代表的数值 * 该位对应的权重)之和
                    //第五位是校验码，不需要计算
                    if (5 != i){
                        s = charValue * positionWeights.get(i);
                        sum += s;
                    }
                } else {
                    return false;
                }
            }

            // Example: a weighted sum of 185 gives 185 % 11 = 9, so the code is valid only if its
            // fifth character is '9'. A remainder of 10 requires 'X'.
            if (checkCode == sum % 11) {
                return true;
            }
        }
        // Reached for any length other than 15, or when the sum does not match.
        return false;
    }
}
