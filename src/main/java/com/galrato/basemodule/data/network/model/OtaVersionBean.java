/*
 * Holds one response of the online upgrade interface as a flat set of nullable fields, read and
 * written only through plain getters and setters with no checks or derived values. Every numeric
 * field uses a wrapper type (Integer or Double), so a field that is never set stays null rather
 * than zero. Times and dates are kept as raw strings that nothing here parses.
 */
package com.galrato.basemodule.data.network.model;

/**
 * 在线升级接口返回实体
 */
public class OtaVersionBean {

   /**
    * Wrapper types let a status that was never set be told apart from a real 0. Unboxing such a
    * field into an int throws NullPointerException when it is null.
    */
   private Integer appStatus;
   private String body;
   private Integer code;
   private String createTime;
   private Integer customerId;
   private Integer installType;
   private String msg;
   private String msisdn;
   private Integer otaFlag;
   /**
    * otaSize is a Double, so fractional sizes are kept; no unit is fixed by this class.
    */
   private Double otaSize;
   /**
    * These time fields are plain strings stored exactly as set, so comparing or ordering them
    * needs parsing by the caller.
    */
   private String overTime;
   private String pushId;
   private String releaseNote;
   private String taskId;
   private Integer type;
   private Integer updateResult;
   private String updateTime;
   private String upgradeTime;
   /**
    * vaildDate and vaildTime are two separate strings; nothing here combines them or checks either
    * one.
    */
   private String vaildDate;
   private String vaildTime;
   private String version;
   private String vin;

   /**
    * Getters hand back the stored value or null; none supplies a default.
    */
   public Integer getAppStatus() {
      return appStatus;
   }

   public String getBody() {
      return body;
   }

   public Integer getCode() {
      return code;
   }

   public String getCreateTime() {
      return createTime;
   }

   public Integer getCustomerId() {
      return customerId;
   }

   public Integer getInstallType() {
      return installType;
   }

   public String getMsg() {
      return msg;
   }

   public String getMsisdn() {
      return msisdn;
   }

   public Integer getOtaFlag() {
      return otaFlag;
   }

   public Double getOtaSize() {
      return otaSize;
   }

   public String getOverTime() {
      return overTime;
   }

   public String getPushId() {
      return pushId;
   }

   public String getReleaseNote() {
      return releaseNote;
   }

   public String getTaskId() {
      return taskId;
   }

   public Integer getType() {
      return type;
   }

   public Integer getUpdateResult() {
      return updateResult;
   }

   public String getUpdateTime() {
      return updateTime;
   }

   public String getUpgradeTime() {
      return upgradeTime;
   }

   public String getVaildDate() {
      return vaildDate;
   }

   public String getVaildTime() {
      return vaildTime;
   }

   public String getVersion() {
      return version;
   }

   public String getVin() {
      return vin;
   }

   /**
    * Setters overwrite without validation, so null or out-of-range values are accepted and kept.
    */
   public void setAppStatus(Integer appStatus) {
      this.appStatus = appStatus;
   }

   public void setBody(String body) {
      this.body = body;
   }

   public void setCode(Integer code) {
      this.code = code;
   }

   public void setCreateTime(String createTime) {
      this.createTime = createTime;
   }

   public void setCustomerId(Integer customerId) {
      this.customerId = customerId;
   }

   public void setInstallType(Integer installType) {
      this.installType = installType;
   }

   public void setMsg(String msg) {
      this.msg = msg;
   }

   public void setMsisdn(String msisdn) {
      this.msisdn = msisdn;
   }

   public void setOtaFlag(Integer otaFlag) {
      this.otaFlag = otaFlag;
   }

   public void setOtaSize(Double otaSize) {
      this.otaSize = otaSize;
   }

   public void setOverTime(String overTime) {
      this.overTime = overTime;
   }

   public void setPushId(String pushId) {
      this.pushId = pushId;
   }

   public void setReleaseNote(String releaseNote) {
      this.releaseNote = releaseNote;
   }

   public void setTaskId(String taskId) {
      this.taskId = taskId;
   }

   public void setType(Integer type) {
      this.type = type;
   }

   public void setUpdateResult(Integer updateResult) {
      this.updateResult = updateResult;
   }

   public void setUpdateTime(String updateTime) {
      this.updateTime = updateTime;
   }

   public void setUpgradeTime(String upgradeTime) {
      this.upgradeTime = upgradeTime;
   }

   public void setVaildDate(String vaildDate) {
      this.vaildDate = vaildDate;
   }

   public void setVaildTime(String vaildTime) {
      this.vaildTime = vaildTime;
   }

   public void setVersion(String version) {
      this.version = version;
   }

   public void setVin(String vin) {
      this.vin = vin;
   }

}
