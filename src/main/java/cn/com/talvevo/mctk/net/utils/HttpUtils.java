/*
 * Sends form posts over HttpURLConnection and returns the response body as one trimmed string,
 * turning any failure into a NetException with code NE000. It also holds an HTTPS hostname
 * verifier and a helper that gives an HTTPS connection a fresh TLS socket factory.
 */
package cn.com.talvevo.mctk.net.utils;

import cn.com.talvevo.mctk.net.exception.NetErrorCode;
import cn.com.talvevo.mctk.net.exception.NetException;

import app.log4.MctkLog;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.SecureRandom;
import java.util.Map;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;

public class HttpUtils {
    private static String TAG = "b";
    /**
     * Looks up the platform default verifier on every call, so a later
     * HttpsURLConnection.setDefaultHostnameVerifier change is picked up.
     */
    private static final HostnameVerifier defaultHostnameVerifier = new HostnameVerifier() {
        @Override
        public boolean verify(String hostname, SSLSession session) {
            return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
        }
    };

    /**
     * Pairs are joined in the map's iteration order as key=value with "&" and appended without URL
     * encoding, so callers must encode them. For example, an ordered map {a=1, b=2} gives
     * "a=1&b=2", and a null value gives "key=null". Any failure, including an error status that
     * makes getInputStream throw, becomes a NetException.
     */
    public static final String postForm(String url, Map<String, String> data) throws NetException {
        PrintWriter out = null;
        BufferedReader in = null;
        HttpURLConnection con = null;

        try {
            StringBuilder content = new StringBuilder();

            for (String key : data.keySet()) {
                if(content.length() != 0) {
                    content.append("&");
                }

                content.append(key);
                content.append("=");
                content.append(data.get(key));
            }

            MctkLog.info(TAG, "myPost url:" + url);
            MctkLog.info(TAG, "myPost content:" + content.toString());
            URL target = new URL(url);
            con = (HttpURLConnection)target.openConnection();
            con.setRequestMethod("POST");
            // Both timeouts are in milliseconds, so 40000 allows 40 seconds each for connecting
            // and for reading.
            con.setReadTimeout(40000);
            con.setConnectTimeout(40000);
            out = new PrintWriter(con.getOutputStream());
            out.print(content.toString());
            out.flush();
            in = new BufferedReader(new InputStreamReader(con.getInputStream()));
            StringBuilder response = new StringBuilder();

            // Lines are appended without separators, so line breaks in the response are dropped
            // before trimming.
            while(true) {
                String line = in.readLine();
                if(line == null) {
                    String result = response.toString().trim();
                    MctkLog.info(TAG, "myPost response:" + result);
                    con.disconnect();
                    out.close();
                    return result;
                }

                response.append(line);
            }
        } catch (Throwable e) {
            MctkLog.error(TAG, "Throwable", e);
            throw new NetException(NetErrorCode.NE000, e);
        } finally {
            if(con != null) {
                con.disconnect();
            }

            if(out != null) {
                out.close();
            }

            if(in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        }
    }

    /**
     * Returns the connection's previous factory so a caller can restore it. If building the TLS
     * context fails, the connection keeps its old factory.
     */
    private static SSLSocketFactory applyDefaultTrust(HttpsURLConnection connection) {
        SSLSocketFactory oldFactory = connection.getSSLSocketFactory();
        SSLContext ssl = null;

        try {
            ssl = SSLContext.getInstance("TLS");
            // no trust managers given: the platform's default certificate validation applies
            ssl.init(null, null, new SecureRandom());
            connection.setSSLSocketFactory(ssl.getSocketFactory());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return oldFactory;
    }
}
