/*
 * Pairs an int id with a boolean switch status; both are primitives, so neither can be null.
 */
package com.galrato.basemodule.data.network.model;

public class ReqSwitchAcTask {
    private int id;
    private boolean switchStatus;

    public ReqSwitchAcTask(int id, boolean switchStatus) {
        this.id = id;
        this.switchStatus = switchStatus;
    }

    public int getId() {
        return id;
    }

    /**
     * Follows the is prefix used for primitive boolean getters rather than get.
     */
    public boolean isSwitchStatus() {
        return switchStatus;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setSwitchStatus(boolean switchStatus) {
        this.switchStatus = switchStatus;
    }
}
