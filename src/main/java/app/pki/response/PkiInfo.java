package app.pki.response;

import java.io.Serializable;

/**
 * PkiInfo
 */
public class PkiInfo implements Serializable {

    private static final long serialVersionUID = -2170049321992765450L;

    /**
     * 地址
     */
    private String address = null;

    /**
     * 端口号
     */
    private String port = null;

    /**
     * 错误码
     */
    private String errorcode = null;

    /**
     * 错误信息
     */
    private String errormsg = null;

    /**
     * 版本信息
     */
    private String version = null;

    /**
     * 无参构造
     */
    public PkiInfo() {
    }

    /**
     * 获取地址
     *
     * @return 地址
     */
    public String getAddress() {
        return address;
    }

    /**
     * 获取错误码
     *
     * @return 错误码
     */
    public String getErrorcode() {
        return errorcode;
    }

    /**
     * 获取错误信息
     *
     * @return 错误信息
     */
    public String getErrormsg() {
        return errormsg;
    }

    /**
     * 获取端口号
     *
     * @return 端口号
     */
    public String getPort() {
        return port;
    }

    /**
     * 获取版本信息
     *
     * @return 版本信息
     */
    public String getVersion() {
        return version;
    }

    /**
     * 设置地址
     *
     * @param address 地址
     */
    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * 设置错误码
     *
     * @param errorcode 错误码
     */
    public void setErrorcode(String errorcode) {
        this.errorcode = errorcode;
    }

    /**
     * 设置错误信息
     *
     * @param errormsg 错误信息
     */
    public void setErrormsg(String errormsg) {
        this.errormsg = errormsg;
    }

    /**
     * 设置端口号
     *
     * @param port 端口号
     */
    public void setPort(String port) {
        this.port = port;
    }

    /**
     * 设置版本信息
     *
     * @param version 版本信息
     */
    public void setVersion(String version) {
        this.version = version;
    }

    @Override
    public String toString() {
        return "PKIInfo [address=" + address + ", port=" + port + ", errorcode=" + errorcode + ", errormsg=" + errormsg
                + ", version=" + version + "]";
    }

}
