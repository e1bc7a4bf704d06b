/*
 * Holds one source type with a level, a name, an id and a list of ChildrensDTO entries that carry
 * the same three kinds of fields, giving a two-level tree.
 */
package com.belsaren.bean.workthread;

import java.util.List;

public class SourceTypesDTO {
    /**
     * Returned as the same list object that was set, and null if never set.
     */
    private List<ChildrensDTO> childrens;
    private int sourceLevel;
    private String sourceName;
    /**
     * The int fields read as 0 when never set.
     */
    private int sourceTypeId;

    public List<ChildrensDTO> getChildrens() {
        return childrens;
    }

    public int getSourceLevel() {
        return sourceLevel;
    }

    public String getSourceName() {
        return sourceName;
    }

    public int getSourceTypeId() {
        return sourceTypeId;
    }

    public void setChildrens(List<ChildrensDTO> childrens) {
        this.childrens = childrens;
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
