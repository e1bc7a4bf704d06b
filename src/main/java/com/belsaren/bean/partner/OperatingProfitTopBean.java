/*
 * Carries three int counters with plain getters and setters; each starts at 0 and accepts any int,
 * including negatives, since nothing checks the values that are set.
 */
package com.belsaren.bean.partner;

public class OperatingProfitTopBean {

    private int integral;
    private int recommendCount;
    private int shareCount;

    public int getIntegral() {
        return integral;
    }

    public int getRecommendCount() {
        return recommendCount;
    }

    public int getShareCount() {
        return shareCount;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public void setRecommendCount(int recommendCount) {
        this.recommendCount = recommendCount;
    }

    public void setShareCount(int shareCount) {
        this.shareCount = shareCount;
    }
}
