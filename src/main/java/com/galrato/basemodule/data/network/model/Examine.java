/*
 * Holds one examination record: a cert url, an examine time and result code, an error tip and
 * remark, a push flag, a bind type, a customer id, a vin and a phone number. It implements
 * Serializable, and every field is a primitive or a String, so the whole object goes through Java
 * serialization without extra handling. No logic sits here; each accessor stores or returns its
 * value unchanged.
 */
package com.galrato.basemodule.data.network.model;

import java.io.Serializable;

public class Examine implements Serializable {

    private String certUrl;
    private String examineTime;
    /**
     * An int code with no named constants in this class, so callers compare raw numbers; bindType
     * is handled the same way.
     */
    private int examineResult;
    private String errorMsgTip;
    private String resultRemark;
    /**
     * The timestamps here are Strings, so ordering records by examineTime or createTime needs the
     * caller to parse them first.
     */
    private String createTime;
    private boolean havePush;
    private int bindType;
    private int customerId;
    private String vin;
    private String userPhonenum;

    public int getBindType() {
        return bindType;
    }

    public void setBindType(int bindType) {
        this.bindType = bindType;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public String getUserPhonenum() {
        return userPhonenum;
    }

    public void setUserPhonenum(String userPhonenum) {
        this.userPhonenum = userPhonenum;
    }

    public boolean isHavePush() {
        return havePush;
    }

    public void setHavePush(boolean havePush) {
        this.havePush = havePush;
    }


    public String getCertUrl() {
        return certUrl;
    }

    public void setCertUrl(String certUrl) {
        this.certUrl = certUrl;
    }

    public String getExamineTime() {
        return examineTime;
    }

    public void setExamineTime(String examineTime) {
        this.examineTime = examineTime;
    }

    public int getExamineResult() {
        return examineResult;
    }

    public void setExamineResult(int examineResult) {
        this.examineResult = examineResult;
    }

    public String getErrorMsgTip() {
        return errorMsgTip;
    }

    public void setErrorMsgTip(String errorMsgTip) {
        this.errorMsgTip = errorMsgTip;
    }

    public String getResultRemark() {
        return resultRemark;
    }

    public void setResultRemark(String resultRemark) {
        this.resultRemark = resultRemark;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getCustomerId() {
        return customerId;
    }

    public void setCustomerId(int customerId) {
        this.customerId = customerId;
    }
}
