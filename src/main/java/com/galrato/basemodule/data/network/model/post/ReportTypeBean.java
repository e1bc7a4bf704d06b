/*
 * Describes one report category with a description, a boxed id that can be null and an int order
 * that reads 0 when unset; the class is not serializable.
 */
package com.galrato.basemodule.data.network.model.post;

public class ReportTypeBean {
    private String prosecutionTypeDesc;
    private Long prosecutionTypeId;
    private int prosecutionTypeOrder;

    public String getProsecutionTypeDesc() {
        return prosecutionTypeDesc;
    }

    public Long getProsecutionTypeId() {
        return prosecutionTypeId;
    }


    public int getProsecutionTypeOrder() {
        return prosecutionTypeOrder;
    }
}
