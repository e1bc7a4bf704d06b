package com.belsaren.bean.workthread;

/**
 * One person a lead can be handed to (lead/getDealerUser): key is the user's id, value the name
 * shown.
 */
public class ThreadFollowerBean {
    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
