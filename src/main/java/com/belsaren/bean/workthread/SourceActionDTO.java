package com.belsaren.bean.workthread;

/**
 * One customer action a lead can come from (lead/getLeadSourceAction's sourceAction list): its
 * id, sent as sourceAction, and its name.
 */
public class SourceActionDTO {
    private int typeId;
    private String typeName;

    public int getTypeId() {
        return typeId;
    }

    public String getTypeName() {
        return typeName;
    }
}
