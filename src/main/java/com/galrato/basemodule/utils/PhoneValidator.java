/*
 * Offers a lazily created singleton whose one check accepts a phone string that is non-null, not
 * blank and at least 11 characters long.
 */
package com.galrato.basemodule.utils;

import com.alibaba.android.arouter.utils.TextUtils;

/**
 * 手机号校验工具类
 */
public class PhoneValidator {

    private static PhoneValidator instance;

    private PhoneValidator() {
    }

    public static PhoneValidator getInstance() {
        if (instance == null) {
            instance = new PhoneValidator();
        }
        return instance;
    }

    /**
     * 是否正确手机号（非空且长度不少于11位）
     *
     * @param phone 手机号
     * @return false 校验失败, true 校验成功
     */
    public boolean isValidPhone(String phone) {
        // Blankness is judged on the trimmed text but length on the original string, and any
        // characters are accepted.
        return phone != null && !TextUtils.isEmpty(phone.trim()) && phone.length() >= 11;
    }
}
