package com.belsaren.bean.base;

/**
 * One promotion of a car series: a title and a subtitle.
 */
public class PromotionsDTO {
    private String title;
    private String subtitle;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }
}
