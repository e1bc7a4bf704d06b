/*
 * Holds client environment strings set through plain setters, and turns them into one encoded
 * block of text in toString.
 */
package system.info;

import cn.com.talvevo.ida.util.pki.encoders.a_2;

/**
 * 系统环境信息
 * 
 */
public class SystemInfo {
    /**
     * CPU信息
     */
    private String cpu;

    /**
     * 硬盘信息
     */
    private String hd;

    /**
     * MAC地址
     */
    private String mac;

    /**
     * 操作系统
     */
    private String os;

    /**
     * 浏览器
     */
    private String browser;

    /**
     * 客户端版本信息
     */
    private String clientVersion;

    /**
     * ip
     */
    private String ip;

    

    public String getBrowser(){
		return browser;
	}

	public String getClientVersion(){
		return clientVersion;
	}

	public String getCpu(){
		return cpu;
	}

	public String getHd(){
		return hd;
	}

	public String getIp(){
		return ip;
	}

	public String getMac(){
		return mac;
	}

	public String getOs(){
		return os;
	}

	public void setBrowser( String browser ){
		this.browser = browser;
	}

	public void setClientVersion( String clientVersion ){
		this.clientVersion = clientVersion;
	}

	public void setCpu( String cpu ){
		this.cpu = cpu;
	}

	public void setHd( String hd ){
		this.hd = hd;
	}

	public void setIp( String ip ){
		this.ip = ip;
	}

	public void setMac( String mac ){
		this.mac = mac;
	}

	public void setOs( String os ){
		this.os = os;
	}

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        // Builds seven lines of the form LABEL||value, joined by newlines; for example, a cpu of
        // "x" gives the first line "CPU||x". The fields cpu, mac, os, clientVersion and ip print
        // as empty when null. browser is appended as is, so a null prints the word null. The bytes
        // of hd are first passed through a_2.e before being appended.
        sb.append("CPU").append("||").append(cpu == null ? "" : cpu).append("\n")
                .append("HD").append("||").append(a_2.e(hd.getBytes())).append("\n")
                .append("MAC").append("||").append(mac == null ? "" : mac).append("\n")
                .append("OS").append("||").append(os == null ? "" : os).append("\n")
                .append("BROWSER").append("||").append(browser).append("\n")
                .append("CLIENTVERSION").append("||").append(clientVersion == null ? "" : clientVersion).append("\n")
                .append("IP").append("||").append(ip == null ? "" : ip);
        // The whole block is converted to bytes with the platform default charset and passed
        // through a_2.e, and the result is wrapped in a new String.
        return new String(a_2.e(sb.toString().getBytes()));
    }

   

}
