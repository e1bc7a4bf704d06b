package com.galrato.basemodule.data.network.model;

/** Body of reqRegister: phone, password, optional nickname and invite code, and the SMS code. */
public class ReqRegister {
    private final String mobile;
    private final String password;
    private final String nickName;
    private final String inviteCode;
    private final String checkCode;

    public ReqRegister(String mobile, String password, String nickName, String inviteCode, String checkCode) {
        this.mobile = mobile;
        this.password = password;
        this.nickName = nickName;
        this.inviteCode = inviteCode;
        this.checkCode = checkCode;
    }
}
