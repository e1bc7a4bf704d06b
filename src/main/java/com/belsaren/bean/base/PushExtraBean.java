/*
 * Holds the extra data of a push message: whether it pops up or jumps, the look and texts of the
 * popup, the button texts, where to jump, a first-level message category, an id, and a separate
 * jump type and target for the popup. Every int field is 0 when absent, which matches none of the
 * codes listed beside pushType, popupType and skipType, and the class does no checking of its own.
 * toString lists all twelve fields for logging.
 */
package com.belsaren.bean.base;

public class PushExtraBean {
    private int pushType;                               //推送类型 （1弹窗推送 2跳转推送）
    private int popupType;                              //弹窗类型 1无视图弹窗,2图文弹窗 3文字弹窗
    private String popupTitle;                          //弹窗标题
    private String popupContent;                        //弹窗内容
    private String skipText;                            //跳转按钮文案
    private String cancelText;                          //取消按钮文案
    private int skipType;                               //跳转类型 1app串内 2外链 3Native页 4白名单跳转
    private String skipTarget;                          //跳转目标
    private String firstMessageType;                    //一级消息类型
    /**
     * The upper-case field name is kept as it is; its accessors are getJPushId and setJPushId, and
     * toString prints it as JPushId.
     */
    private int JPushId;                                //极光唯一ID
    /**
     * popupSkipType and popupSkipTarget are independent of skipType and skipTarget, so setting one
     * pair leaves the other untouched.
     */
    private int popupSkipType;                          //弹窗跳转类型
    private String popupSkipTarget;                     //弹窗跳转目标

    public String getCancelText() {
        return cancelText;
    }

    public String getFirstMessageType() {
        return firstMessageType;
    }

    public int getJPushId() {
        return JPushId;
    }

    public String getPopupContent() {
        return popupContent;
    }

    public String getPopupSkipTarget() {
        return popupSkipTarget;
    }

    public int getPopupSkipType() {
        return popupSkipType;
    }

    public String getPopupTitle() {
        return popupTitle;
    }

    public int getPopupType() {
        return popupType;
    }

    public int getPushType() {
        return pushType;
    }

    public String getSkipTarget() {
        return skipTarget;
    }

    public String getSkipText() {
        return skipText;
    }

    public int getSkipType() {
        return skipType;
    }

    public void setCancelText(String cancelText) {
        this.cancelText = cancelText;
    }

    public void setFirstMessageType(String firstMessageType) {
        this.firstMessageType = firstMessageType;
    }

    public void setJPushId(int JPushId) {
        this.JPushId = JPushId;
    }

    public void setPopupContent(String popupContent) {
        this.popupContent = popupContent;
    }

    public void setPopupSkipTarget(String popupSkipTarget) {
        this.popupSkipTarget = popupSkipTarget;
    }

    public void setPopupSkipType(int popupSkipType) {
        this.popupSkipType = popupSkipType;
    }

    public void setPopupTitle(String popupTitle) {
        this.popupTitle = popupTitle;
    }

    public void setPopupType(int popupType) {
        this.popupType = popupType;
    }

    public void setPushType(int pushType) {
        this.pushType = pushType;
    }

    public void setSkipTarget(String skipTarget) {
        this.skipTarget = skipTarget;
    }

    public void setSkipText(String skipText) {
        this.skipText = skipText;
    }

    public void setSkipType(int skipType) {
        this.skipType = skipType;
    }

    /**
     * Strings are wrapped in single quotes and ints are not, so a null title prints as
     * popupTitle='null' and an unset pushType prints as pushType=0.
     */
    @Override
    public String toString() {
        return "PushExtraBean{" +
                "pushType=" + pushType +
                ", popupType=" + popupType +
                ", popupTitle='" + popupTitle + '\'' +
                ", popupContent='" + popupContent + '\'' +
                ", skipText='" + skipText + '\'' +
                ", cancelText='" + cancelText + '\'' +
                ", skipType=" + skipType +
                ", skipTarget='" + skipTarget + '\'' +
                ", firstMessageType='" + firstMessageType + '\'' +
                ", JPushId=" + JPushId +
                ", popupSkipType=" + popupSkipType +
                ", popupSkipTarget='" + popupSkipTarget + '\'' +
                '}';
    }
}
