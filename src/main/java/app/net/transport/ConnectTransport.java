package app.net.transport;

import cn.com.talvevo.mctk.net.exception.NetException;
import connect.ConnectParam;

/**
 * 传输层接口。传输层主要实现了http或者soap相关连接的请求响应
 */

public interface ConnectTransport {
    /**
     * 连接请求，返回信息为String
     */
    public String requestString(ConnectParam connectParam) throws NetException;

    /**
     * 连接请求，返回信息为byte[]
     */
    public byte[] requestBytes(ConnectParam connectParam) throws NetException;
}
