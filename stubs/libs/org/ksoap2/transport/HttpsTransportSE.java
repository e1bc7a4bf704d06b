/*
 * Stand-in for ksoap2-android (com.google.code.ksoap2-android is not served), written from this
 * app's calls: the same over https to host:port/file.
 */
package org.ksoap2.transport;

public class HttpsTransportSE extends HttpTransportSE {

    public HttpsTransportSE(String host, int port, String file, int timeout) {
        super("https://" + host + ":" + port + (file.startsWith("/") ? file : "/" + file), timeout);
    }
}
