package com.belsaren.bean.base;

import java.io.Serializable;

/**
 * One promotion of a car series: a title and a subtitle. Serializable so that the tab beans can
 * write their lists into a Parcel.
 */
public class PromotionsDTO implements Serializable {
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
