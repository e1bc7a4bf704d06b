/*
 * Carries one source entry as a level, a name and a type id, each stored and returned unchanged by
 * its getter and setter.
 */
package com.belsaren.bean.workthread;

public class ChildrensDTO {
    private int sourceLevel;
    private String sourceName;
    /**
     * The int fields default to 0 when never set, so a getter returns 0 instead of a missing
     * value.
     */
    private int sourceTypeId;

    public int getSourceLevel() {
        return sourceLevel;
    }

    public String getSourceName() {
        return sourceName;
    }

    public int getSourceTypeId() {
        return sourceTypeId;
    }

    public void setSourceLevel(int sourceLevel) {
        this.sourceLevel = sourceLevel;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public void setSourceTypeId(int sourceTypeId) {
        this.sourceTypeId = sourceTypeId;
    }
}
