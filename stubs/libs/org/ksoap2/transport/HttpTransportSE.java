/*
 * Stand-in for ksoap2-android (com.google.code.ksoap2-android is not served), written from this
 * app's calls: POSTs the envelope to the URL and parses the response into it.
 */
package org.ksoap2.transport;

import android.util.Xml;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class HttpTransportSE {
    protected final String url;
    protected final int timeout;

    public HttpTransportSE(String url) {
        this(url, 20000);
    }

    public HttpTransportSE(String url, int timeout) {
        this.url = url;
        this.timeout = timeout;
    }

    protected HttpURLConnection open() throws IOException {
        return (HttpURLConnection) new URL(url).openConnection();
    }

    public void call(String soapAction, SoapEnvelope envelope) throws IOException, XmlPullParserException {
        SoapSerializationEnvelope env = (SoapSerializationEnvelope) envelope;
        byte[] body = env.toXml().getBytes(StandardCharsets.UTF_8);
        HttpURLConnection c = open();
        c.setConnectTimeout(timeout);
        c.setReadTimeout(timeout);
        c.setDoOutput(true);
        c.setRequestMethod("POST");
        c.setRequestProperty("Content-Type", env.version == SoapEnvelope.VER12
                ? "application/soap+xml;charset=utf-8" : "text/xml;charset=utf-8");
        // SOAPAction is sent for every version and no User-Agent, Connection or Accept-Encoding
        // header is set, unlike ksoap2, which leaves out SOAPAction for SOAP 1.2 and sends those
        // three.
        c.setRequestProperty("SOAPAction", soapAction == null ? "\"\"" : soapAction);
        try (OutputStream os = c.getOutputStream()) {
            os.write(body);
        }
        int status = c.getResponseCode();
        if (status != 200 && status != 500) {
            throw new HttpResponseException("HTTP request failed, HTTP status: " + status, status);
        }
        try (InputStream in = status == 200 ? c.getInputStream() : c.getErrorStream()) {
            XmlPullParser p = Xml.newPullParser();
            p.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true);
            p.setInput(in, "UTF-8");
            env.parse(p);
        } finally {
            c.disconnect();
        }
    }
}
