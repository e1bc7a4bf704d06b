/*
 * Carries a login response: customer id, session token, the current vehicle's identity and
 * Bluetooth key details, the user's profile, and two server lists. The field comments label one
 * list MQTT and the other TCP; each holds ServerListBean host, port and priority entries.
 * LoginBean itself is a plain getter and setter holder and is not Parcelable; only the nested
 * ServerListBean can go into a Parcel. toString keeps the token value out of its output.
 */
package com.galrato.basemodule.data.network.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * 登录返回的用户及车辆信息
 */

public class LoginBean {


    //id
    private int customerId;

    /**
     * Session token; toString prints *** in its place when it is set.
     */
    private String token;

    private String vin;

    private String bleMac;

    private String confDescCode;


    private String confName;


    private String licenseNo;

    private String cardNo;
    private String nickName;
    /**
     * 用户头像
     */
    private String avatar;


    private String vehicleSeries;

    private String vehicleSeriesName;

    private String bleIccid;

    /**
     * 蓝牙主从机  true 主机 false 从机
     */
    private boolean ownerBle;

    /**
     * 是否有离线蓝牙 true 有 false 没有
     */
    private boolean bleFlag;

    /**
     * 是否是共享钥匙，true-共享，false-非共享
     */
    private boolean shareKey;

    /**
     * 是否是首次注册用户 首次注册用户引导去绑车
     */
    private boolean firstBind;


    //MQTT CONNECT 服务器列表
    private List<ServerListBean> serverList;

    //TCP 服务器列表
    private List<ServerListBean> pkiserverList;


    public String getAvatar() {
        return avatar;
    }

    public String getBleIccid() {
        return bleIccid;
    }

    public String getBleMac() {
        return bleMac;
    }

    public String getCardNo() {
        return cardNo;
    }

    public String getConfDescCode() {
        return confDescCode;
    }

    public String getConfName() {
        return confName;
    }

    public int getCustomerId() {
        return customerId;
    }

    public String getLicenseNo() {
        return licenseNo;
    }

    public String getNickName() {
        return nickName;
    }

    /**
     * Returns the stored list reference, not a copy, and null when it was never set; changes a
     * caller makes to the list show up in this bean.
     */
    public List<ServerListBean> getPkiserverList() {
        return pkiserverList;
    }

    /**
     * Same as getPkiserverList: the returned list is the stored reference and may be null.
     */
    public List<ServerListBean> getServerList() {
        return serverList;
    }

    public String getToken() {
        return token;
    }

    public String getVehicleSeries() {
        return vehicleSeries;
    }

    public String getVehicleSeriesName() {
        return vehicleSeriesName;
    }

    public String getVin() {
        return vin;
    }

    public boolean isBleFlag() {
        return bleFlag;
    }

    /**
     * Per the field comment, true marks a newly registered user who should be led to bind a
     * vehicle.
     */
    public boolean isFirstBind() {
        return firstBind;
    }

    public boolean isOwnerBle() {
        return ownerBle;
    }

    public boolean isShareKey() {
        return shareKey;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBleFlag(boolean bleFlag) {
        this.bleFlag = bleFlag;
    }

    public void setBleIccid(String bleIccid) {
        this.bleIccid = bleIccid;
    }

    public void setBleMac(String bleMac) {
        this.bleMac = bleMac;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public void setConfDescCode(String confDescCode) {
        this.confDescCode = confDescCode;
    }

    public void setConfName(String confName) {
        this.confName = confName;
    }

    public void setCustomerId(int customerId) {
        this.customerId = customerId;
    }

    public void setFirstBind(boolean firstBind) {
        this.firstBind = firstBind;
    }

    public void setLicenseNo(String licenseNo) {
        this.licenseNo = licenseNo;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setOwnerBle(boolean ownerBle) {
        this.ownerBle = ownerBle;
    }

    /**
     * Stores the caller's list reference as is; later edits to that list change what this bean
     * holds.
     */
    public void setPkiserverList(List<ServerListBean> pkiserverList) {
        this.pkiserverList = pkiserverList;
    }

    public void setServerList(List<ServerListBean> serverList) {
        this.serverList = serverList;
    }

    public void setShareKey(boolean shareKey) {
        this.shareKey = shareKey;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setVehicleSeries(String vehicleSeries) {
        this.vehicleSeries = vehicleSeries;
    }

    public void setVehicleSeriesName(String vehicleSeriesName) {
        this.vehicleSeriesName = vehicleSeriesName;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }


    /**
     * Only null is checked for the token, so an empty token still prints as ***. A null list
     * prints as null, and a list prints as its entries in brackets, for example
     * [ServerListBean{host='a', port=1, priority=0}].
     */
    @NonNull
    @Override
    public String toString() {
        // Prints every field, the token masked, and both server lists. Each list entry is printed
        // with ServerListBean.toString.
        return "LoginBean{" +
                "customerId=" + customerId +
                ", token='" + (token == null ? null : "***") + '\'' +
                ", vin='" + vin + '\'' +
                ", bleMac='" + bleMac + '\'' +
                ", confDescCode='" + confDescCode + '\'' +
                ", confName='" + confName + '\'' +
                ", licenseNo='" + licenseNo + '\'' +
                ", cardNo='" + cardNo + '\'' +
                ", nickName='" + nickName + '\'' +
                ", avatar='" + avatar + '\'' +
                ", vehicleSeries='" + vehicleSeries + '\'' +
                ", vehicleSeriesName='" + vehicleSeriesName + '\'' +
                ", bleIccid='" + bleIccid + '\'' +
                ", ownerBle=" + ownerBle +
                ", bleFlag=" + bleFlag +
                ", shareKey=" + shareKey +
                ", firstBind=" + firstBind +
                ", serverList=" + serverList +
                ", pkiserverList=" + pkiserverList +
                '}';
    }

    /**
     * One server endpoint holding host, port and priority. Nothing here sorts or filters by
     * priority; the value is stored as given. It is Parcelable so entries can be passed between
     * components.
     */
    public static class ServerListBean implements Parcelable {
        private String host;

        private int port;

        private int priority;

        public String getHost() {
            return host;
        }

        public int getPort() {
            return port;
        }

        public int getPriority() {
            return priority;
        }

        public void setHost(String host) {
            this.host = host;
        }

        public void setPort(int port) {
            this.port = port;
        }

        public void setPriority(int priority) {
            this.priority = priority;
        }

        @Override
        public String toString() {
            return "ServerListBean{" +
                    "host='" + host + '\'' +
                    ", port=" + port +
                    ", priority=" + priority +
                    '}';
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes host, port, then priority; ServerListBean(Parcel) reads them back in the same
         * order.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.host);
            dest.writeInt(this.port);
            dest.writeInt(this.priority);
        }

        /**
         * Leaves host null and port and priority 0 until the setters fill them.
         */
        public ServerListBean() {
        }

        /**
         * Reads host, port, priority in the order writeToParcel wrote them.
         */
        public ServerListBean(Parcel in) {
            this.host = in.readString();
            this.port = in.readInt();
            this.priority = in.readInt();
        }

        /**
         * Android looks up this static field by name to rebuild entries and to size typed arrays.
         */
        public static final Parcelable.Creator<ServerListBean> CREATOR = new Parcelable.Creator<ServerListBean>() {
            @Override
            public ServerListBean createFromParcel(Parcel source) {
                return new ServerListBean(source);
            }

            @Override
            public ServerListBean[] newArray(int size) {
                return new ServerListBean[size];
            }
        };
    }
}
