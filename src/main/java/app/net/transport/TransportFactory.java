/*
 * Static entry points that hand out the shared HttpTransport and SoapTransport singletons.
 * Repeated calls return the same object each time, never a new transport.
 */
package app.net.transport;

/**
 * 传输层工厂类建立http或者soap两种连接的传输层接口。通过http或者soap协议连接，建立传输层接口。
 */

public class TransportFactory {
    /**
     * 通过http协议进行连接，建立http传输层接口/返回http传输层实例。
     */
    public static HttpTransport getHttpTransport() {
        return HttpTransport.getInstance();
    }

    /**
     * 通过soap协议进行连接，建立soap传输层接口/返回soap传输层接口
     */
    public static SoapTransport getSoapTransport() {
        return SoapTransport.getInstance();
    }
}
