/*
 * Bundles two lists, source actions and source types, as plain fields; each getter returns the
 * list object last passed to its setter, or null before any set.
 */
package com.belsaren.bean.workthread;

import java.util.List;

public class ThreadSourceAndActionBean {
    private List<SourceActionDTO> sourceAction;
    private List<SourceTypesDTO> sourceTypes;

    public List<SourceActionDTO> getSourceAction() {
        return sourceAction;
    }

    public List<SourceTypesDTO> getSourceTypes() {
        return sourceTypes;
    }

    public void setSourceAction(List<SourceActionDTO> sourceAction) {
        this.sourceAction = sourceAction;
    }

    public void setSourceTypes(List<SourceTypesDTO> sourceTypes) {
        this.sourceTypes = sourceTypes;
    }
}
