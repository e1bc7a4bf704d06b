/*
 * Holds the settings for one outbound call: host, port, path, an integer mode, optional namespace,
 * method and parameter names, headers, and a body given either as a string or as a map. Callers
 * fill it through the constructors and setters, and nothing here validates values or opens a
 * connection. Headers can be added one at a time with addHeader or replaced all at once with
 * setHeaderParams, and both paths work on the same map field.
 */
package connect;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class ConnectParam implements Serializable {

    private static final long serialVersionUID = 7362542431773604264L;
    private String ip;
    private int port;
    private String path;
    private String nameSpace;
    private String methodName;
    private String paramName;
    private int mode = 1;
    private Map<String, String> headerParams;
    private String bodyParams;
    private Map<String, Object> bodyMap;
    /**
     * Defaults to true until setAbort changes it.
     */
    private boolean isAbort = true;

    public void setAbort(boolean isAbort) {
        this.isAbort = isAbort;
    }

    public boolean isAbort() {
        return isAbort;
    }

    /**
     * Leaves nameSpace, methodName, paramName, the headers and both body fields null.
     */
    public ConnectParam(String ip, int port, String path, int mode) {
        this.ip = ip;
        this.port = port;
        this.path = path;
        this.mode = mode;
    }

    public ConnectParam(String ip, int port, String path, int mode,
                        String nameSpace, String methodName, String paramName) {
        // Delegates so the four shared fields are set in one place before the three names are
        // added.
        this(ip, port, path, mode);
        this.nameSpace = nameSpace;
        this.methodName = methodName;
        this.paramName = paramName;
    }

    /**
     * The map is created on the first call, so getHeaderParams returns null until a header is
     * added or a map is set. Putting an existing key replaces its value.
     */
    public void addHeader(String key, String value) {
        if (headerParams == null) {
            headerParams = new HashMap<String, String>();
        }
        headerParams.put(key, value);
    }

    public Map<String, Object> getBodyMap() {
        return bodyMap;
    }


    public String getBodyParams() {
        return bodyParams;
    }

    public Map<String, String> getHeaderParams() {
        return headerParams;
    }

    public String getIp() {
        return ip;
    }

    public String getMethodName() {
        return methodName;
    }

    public int getMode() {
        return mode;
    }

    public String getNameSpace() {
        return nameSpace;
    }

    public String getParamName() {
        return paramName;
    }

    public String getPath() {
        return path;
    }

    public int getPort() {
        return port;
    }

    public void setBodyMap(Map<String, Object> bodyMap) {
        this.bodyMap = bodyMap;
    }


    public void setBodyParams(String bodyParams) {
        this.bodyParams = bodyParams;
    }

    /**
     * Stores the reference itself, so later addHeader calls put into the map passed here.
     */
    public void setHeaderParams(Map<String, String> headerParams) {
        this.headerParams = headerParams;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }


    public void setMode(int mode) {
        this.mode = mode;
    }


    public void setPath(String path) {
        this.path = path;
    }

    public void setPort(int port) {
        this.port = port;
    }


    /**
     * Every field is printed, including header and body contents.
     */
    @Override
    public String toString() {
        return "ConnectParam{" +
                "ip='" + ip + '\'' +
                ", port=" + port +
                ", path='" + path + '\'' +
                ", nameSpace='" + nameSpace + '\'' +
                ", methodName='" + methodName + '\'' +
                ", paramName='" + paramName + '\'' +
                ", mode=" + mode +
                ", headerParams=" + headerParams +
                ", bodyParams='" + bodyParams + '\'' +
                ", bodyMap=" + bodyMap +
                ", isAbort=" + isAbort +
                '}';
    }
}
