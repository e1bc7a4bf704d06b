/*
 * Holds an integral amount, an expiring integral amount and an image string, each stored and
 * returned unchanged.
 */
package com.belsaren.bean.mall;

public class UserOverdueCreditBean {

    /**
     * Both amounts are Integers kept independently, so nothing here checks that expireIntegral is
     * at most integral, and either may be null.
     */
    private Integer expireIntegral;
    private String img;
    private Integer integral;

    public Integer getExpireIntegral() {
        return expireIntegral;
    }

    public void setExpireIntegral(Integer expireIntegral) {
        this.expireIntegral = expireIntegral;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public Integer getIntegral() {
        return integral;
    }

    public void setIntegral(Integer integral) {
        this.integral = integral;
    }
}
