/*
 * Models the reply to an OTA system-upgrade task query: a hasNewVersion flag string plus two
 * nested records, LastVersionInfoBean for the version after the last update and NewVersionInfoBean
 * for the upgrade in progress or waiting. All three classes are Serializable and expose public
 * fields as well as accessors, so code can also write the fields directly. Most String getters
 * turn null into "" so callers can compare without null checks, while Integer and Long getters
 * return null as is. Setters return this so calls can chain, except
 * NewVersionInfoBean.setTaskEndTime, which returns void.
 */
package com.galrato.basemodule.data.network.model;

import java.io.Serializable;

/**
 * 查询系统ota升级任务 响应体
 */
public class OtaTaskBean implements Serializable {
    /**
     * 是否有新版本 1-有新版本 其他-无
     */
    public String hasNewVersion;
    /**
     * May be null when the reply omits it; its getter does not supply a default.
     */
    public LastVersionInfoBean lastVersionInfo;
    public NewVersionInfoBean newVersionInfo;

    /**
     * Returns "" for null, so a missing flag is read like any value other than "1", which the
     * field comment treats as no new version.
     */
    public String getHasNewVersion() {
        return hasNewVersion == null ? "" : hasNewVersion;
    }

    /**
     * Returns the nested record as is, so callers must null-check it before reading its fields.
     */
    public LastVersionInfoBean getLastVersionInfo() {
        return lastVersionInfo;
    }

    public NewVersionInfoBean getNewVersionInfo() {
        return newVersionInfo;
    }

    /**
     * Returns this for chaining, for example new
     * OtaTaskBean().setHasNewVersion("1").setNewVersionInfo(info).
     */
    public OtaTaskBean setHasNewVersion(String hasNewVersion) {
        this.hasNewVersion = hasNewVersion;
        return this;
    }

    public OtaTaskBean setLastVersionInfo(LastVersionInfoBean lastVersionInfo) {
        this.lastVersionInfo = lastVersionInfo;
        return this;
    }

    public OtaTaskBean setNewVersionInfo(NewVersionInfoBean newVersionInfo) {
        this.newVersionInfo = newVersionInfo;
        return this;
    }

    /**
     * 更新之后的版本信息
     */
    public static class LastVersionInfoBean implements Serializable {
        /**
         * 更新之后的系统版本号
         */
        public String version;
        /**
         * 更新之后的免责声明
         */
        public String disclaimer;
        /**
         * 车机安装升级包时的升级日志
         */
        public String installReleaseNote;
        /**
         * 更新完成时间
         */
        public String updateFinishTime;

        /**
         * Null becomes "", so the result can go straight into text without a null check; the other
         * three String getters here work the same way.
         */
        public String getDisclaimer() {
            return disclaimer == null ? "" : disclaimer;
        }

        public String getInstallReleaseNote() {
            return installReleaseNote == null ? "" : installReleaseNote;
        }

        public String getUpdateFinishTime() {
            return updateFinishTime == null ? "" : updateFinishTime;
        }

        public String getVersion() {
            return version == null ? "" : version;
        }

        public LastVersionInfoBean setDisclaimer(String disclaimer) {
            this.disclaimer = disclaimer;
            return this;
        }

        public LastVersionInfoBean setInstallReleaseNote(String installReleaseNote) {
            this.installReleaseNote = installReleaseNote;
            return this;
        }

        public LastVersionInfoBean setUpdateFinishTime(String updateFinishTime) {
            this.updateFinishTime = updateFinishTime;
            return this;
        }

        public LastVersionInfoBean setVersion(String version) {
            this.version = version;
            return this;
        }
    }

    /**
     * 新版本信息
     */
    public static class NewVersionInfoBean implements Serializable {
        /**
         * 更新之后的系统版本号
         */
        public String version;
        /**
         * app升级状态 0 待安装 1 升级中 2 完成 3失败
         */
        public Integer appUpgradeStatus;

        /**
         * 用户点击升级时间(格式 yyyy-MM-dd HH:mm:ss)
         */
        public String subscribeUpgradeTime;


        /**
         * 任务ID
         */
        public Integer taskId;
        /**
         * Boxed Integer with no default; null when the reply omits it.
         */
        public Integer pushId;

        /**
         * Boxed Long, returned as null when unset; unboxing it into a long would throw
         * NullPointerException.
         */
        public Long getTaskStartTime() {
            return taskStartTime;
        }

        /**
         * Unlike every other setter in this class this returns void, so it cannot sit in the
         * middle of a chain.
         */
        public void setTaskEndTime(Long taskEndTime) {
            this.taskEndTime = taskEndTime;
        }

        public Long getTaskEndTime() {
            return taskEndTime;
        }

        /**
         * ota系统升级开始时间 毫秒时间戳
         */
        public Long taskStartTime;
        /**
         * ota系统升级结束时间 毫秒时间戳
         */
        public Long taskEndTime;
        /**
         * ota系统版本安装时间:格式 yyyy-MM-dd HH:mm:ss
         */
        public String installTime;
        /**
         * 更新之后的免责声明
         */
        public String disclaimer;
        /**
         * 车机安装升级包时的升级日志
         */
        public String installReleaseNote;
        /**
         * ota升级错误信息描述
         */
        public String upgradeFailCodeDesc;

        /**
         * Null means no status was sent, which differs from 0, the value the field comment calls
         * pending install.
         */
        public Integer getAppUpgradeStatus() {
            return appUpgradeStatus;
        }

        public String getDisclaimer() {
            return disclaimer == null ? "" : disclaimer;
        }

        /**
         * Unlike the other String getters here, this returns the field as is, so it can be null.
         */
        public String getInstallReleaseNote() {
            return installReleaseNote;
        }

        public String getInstallTime() {
            return installTime == null ? "" : installTime;
        }

        /**
         * Returned as is; may be null.
         */
        public Integer getPushId() {
            return pushId;
        }

        public String getSubscribeUpgradeTime() {
            return subscribeUpgradeTime == null ? "" : subscribeUpgradeTime;
        }

        /**
         * Returned as is; may be null when no task id was sent.
         */
        public Integer getTaskId() {
            return taskId;
        }

        /**
         * Null becomes "", so an empty string can mean either no failure text or no field at all.
         */
        public String getUpgradeFailCodeDesc() {
            return upgradeFailCodeDesc == null ? "" : upgradeFailCodeDesc;
        }

        public String getVersion() {
            return version == null ? "" : version;
        }

        public NewVersionInfoBean setAppUpgradeStatus(Integer appUpgradeStatus) {
            this.appUpgradeStatus = appUpgradeStatus;
            return this;
        }

        public NewVersionInfoBean setDisclaimer(String disclaimer) {
            this.disclaimer = disclaimer;
            return this;
        }

        public NewVersionInfoBean setInstallReleaseNote(String installReleaseNote) {
            this.installReleaseNote = installReleaseNote;
            return this;
        }

        public NewVersionInfoBean setInstallTime(String installTime) {
            this.installTime = installTime;
            return this;
        }

        public NewVersionInfoBean setPushId(Integer pushId) {
            this.pushId = pushId;
            return this;
        }

        public NewVersionInfoBean setSubscribeUpgradeTime(String subscribeUpgradeTime) {
            this.subscribeUpgradeTime = subscribeUpgradeTime;
            return this;
        }

        public NewVersionInfoBean setTaskId(Integer taskId) {
            this.taskId = taskId;
            return this;
        }

        /**
         * Takes a millisecond timestamp per the field comment and returns this, so it can chain
         * with the other setters.
         */
        public NewVersionInfoBean setTaskStartTime(Long taskStartTime) {
            this.taskStartTime = taskStartTime;
            return this;
        }

        public NewVersionInfoBean setUpgradeFailCodeDesc(String upgradeFailCodeDesc) {
            this.upgradeFailCodeDesc = upgradeFailCodeDesc;
            return this;
        }

        public NewVersionInfoBean setVersion(String version) {
            this.version = version;
            return this;
        }
    }
}
