/*
 * Pairs the control password currently in force with the one meant to replace it; the constructor
 * sets both, and the setters can replace either later.
 */
package com.galrato.basemodule.data.network.model;

public class ReqModifyControlPassword {
    private String currentControlPassword;
    private String modifiedControlPassword;

    /**
     * Argument order matches the field order, current first and modified second; swapping them
     * silently swaps the roles.
     */
    public ReqModifyControlPassword(String currentControlPassword, String modifiedControlPassword) {
        this.currentControlPassword = currentControlPassword;
        this.modifiedControlPassword = modifiedControlPassword;
    }

    public String getCurrentControlPassword() {
        return currentControlPassword;
    }

    public String getModifiedControlPassword() {
        return modifiedControlPassword;
    }

    public void setCurrentControlPassword(String currentControlPassword) {
        this.currentControlPassword = currentControlPassword;
    }

    public void setModifiedControlPassword(String modifiedControlPassword) {
        this.modifiedControlPassword = modifiedControlPassword;
    }
}
