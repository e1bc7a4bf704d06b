/*
 * Supplies one shared, static, mutable header map to every caller, ignoring the string argument,
 * and logs the map's size on each request.
 */
package video.proxy;

import com.shuyu.gsyvideoplayer.utils.Debuger;

import java.util.HashMap;
import java.util.Map;

import headers.HeaderSource;

public class ProxyHeaderProvider implements HeaderSource{

    public static final Map<String, String> HEADERS = new HashMap<>();

    /**
     * The same map instance is returned every time, so entries put into HEADERS at any point are
     * what later callers see.
     */
    @Override
    public Map<String, String> getHeaders(String s) {
        Debuger.printfLog("****** proxy addHeaders ****** " + HEADERS.size());
        return HEADERS;
    }
}
