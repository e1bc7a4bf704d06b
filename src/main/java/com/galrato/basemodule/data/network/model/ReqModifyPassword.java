package com.galrato.basemodule.data.network.model;

/** Body of modifyPassword: the current and the new login password. */
public class ReqModifyPassword {
    private final String oldPassword;
    private final String newPassword;

    public ReqModifyPassword(String oldPassword, String newPassword) {
        this.oldPassword = oldPassword;
        this.newPassword = newPassword;
    }
}
