package com.belsaren.bean.base;

import java.io.Serializable;

/**
 * A car type's promotion: title and subtitle as shown under the car. Serializable so that the
 * tab beans can write their lists into a Parcel.
 */
public class PromotionsDTO implements Serializable {

    private String title;
    private String subtitle;

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }
}
