/*
 * Holds the profile fields the server sends, with getters only, so values arrive only through
 * deserialization. ReqUpdateBaseInfo carries the same fields for sending a change back.
 */
package com.galrato.basemodule.data.network.model;

/** The signed-in user's profile as getBaseInfo returns it. */
public class BaseInfoEntity {
    private String nickName;
    private String urgentLinkman;
    private String realName;
    /**
     * Integer rather than int, so a gender the server leaves out reads as null instead of 0.
     */
    private Integer gender;
    private String district;
    private String birthday;
    private String sign;

    public String getNickName() {
        return nickName;
    }

    public String getUrgentLinkman() {
        return urgentLinkman;
    }

    public String getRealName() {
        return realName;
    }

    public Integer getGender() {
        return gender;
    }

    public String getDistrict() {
        return district;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getSign() {
        return sign;
    }
}
