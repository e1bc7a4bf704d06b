package com.belsaren.bean.work;

/**
 * One choosable next step of an opportunity's follow-up (oppty/follow/nextStep): key is the text
 * shown, value the step's numeric code as text.
 */
public class NextStepsSelectBean {
    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
