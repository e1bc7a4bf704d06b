/*
 * Holds one request exchange: a URI, header map, request body, response text and an algorithm type
 * string. The header map is created lazily on the first putHeader call, so getHeaderMap returns
 * null until a header is put or a map is set. setHeaderMap stores the caller's map itself, and
 * later putHeader calls add to that same map.
 */
package cert.model;

import java.util.HashMap;
import java.util.Map;

public class SelfCert {
    //URI
    private String uri;
    //HEADER
    private Map<String, String> headerMap;
    //request
    private String request;
    //应答值
    private String response;
    //类型，目前支持RSA，SM2
    private String type;

    /**
     * type is a free string; nothing here restricts it to these two constants.
     */
    public static final String ALG_RSA = "RSA";
    public static final String ALG_SM2 = "SM2";

    public SelfCert() {

    }

    public SelfCert(String fromURI) {
        this.uri = fromURI;
    }

    /**
     * Returns the constant only; it does not set type, which stays null on a new instance until
     * setType is called.
     */
    public static String defaultAlgorithm() {
        return ALG_RSA;
    }

    public String getUri() {
        return this.uri;
    }

    public Map<String, String> getHeaderMap() {
        return headerMap;
    }

    public String getResponse() {
        return response;
    }

    public String getRequest() {
        return request;
    }

    public String getType() {
        return type;
    }

    public void putHeader(String key, String value) {
        if (this.headerMap == null) {
            this.headerMap = new HashMap<>();
        }

        headerMap.put(key, value);
    }

    public void setHeaderMap(Map<String, String> headerMap) {
        this.headerMap = headerMap;
    }

    public void setResponse(String response) {
        this.response = response;
    }

    public void setRequest(String request) {
        this.request = request;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    @Override
    public String toString() {
        return "SelfCert{" +
                "uri='" + uri + '\'' +
                ", headerMap=" + headerMap +
                ", request='" + request + '\'' +
                ", reponse='" + response + '\'' +
                ", type='" + type + '\'' +
                '}';
    }

}
