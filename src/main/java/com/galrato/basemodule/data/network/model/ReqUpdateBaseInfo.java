/*
 * Mirrors BaseInfoEntity's profile fields as a write-only request body. A fresh instance per
 * change keeps the untouched fields null.
 */
package com.galrato.basemodule.data.network.model;

/** Body of updateBaseInfo: only the field being changed is set; the others go out as null. */
public class ReqUpdateBaseInfo {
    private String nickName;
    private String urgentLinkman;
    private String realName;
    /**
     * Integer rather than int, so an untouched gender stays null instead of being sent as 0.
     */
    private Integer gender;
    private String district;
    private String birthday;
    private String sign;

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setUrgentLinkman(String urgentLinkman) {
        this.urgentLinkman = urgentLinkman;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setGender(Integer gender) {
        this.gender = gender;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
