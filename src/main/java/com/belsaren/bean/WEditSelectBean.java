/*
 * Pairs a name with a selection flag; the flag starts false, and both fields change only through
 * the plain setters, which do no checks.
 */
package com.belsaren.bean;

public class WEditSelectBean {
    private String name;

    private boolean selectType;

    public String getName() {
        return name;
    }

    public boolean isSelectType() {
        return selectType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSelectType(boolean selectType) {
        this.selectType = selectType;
    }
}
