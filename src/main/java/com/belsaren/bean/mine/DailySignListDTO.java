/*
 * Holds one pair of values, a signDate kept as an unparsed String and an int signType, behind
 * plain getters and setters with no validation.
 */
package com.belsaren.bean.mine;

public class DailySignListDTO {

    private String signDate;
    private  int signType;

    public String getSignDate() {
        return signDate;
    }

    public void setSignDate(String signDate) {
        this.signDate = signDate;
    }

    public int getSignType() {
        return signType;
    }

    public void setSignType(int signType) {
        this.signType = signType;
    }
}
