/*
 * Stand-in for ksoap2-android (com.google.code.ksoap2-android is not served), written from this
 * app's calls: an HTTP error status from the service.
 */
package org.ksoap2.transport;

import java.io.IOException;

public class HttpResponseException extends IOException {
    private final int statusCode;

    public HttpResponseException(String message, int statusCode) {
        super(message);
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
