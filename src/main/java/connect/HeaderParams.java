/*
 * Collects header key/value pairs in a public map that stays null until the first addHeader call.
 * A repeated key keeps only its last value.
 */
package connect;

import java.util.HashMap;
import java.util.Map;

public class HeaderParams {
    public Map<String, String> headers = null;

    public void addHeader(String key, String value) {
        if (headers == null) {
            headers = new HashMap<String, String>();
        }
        headers.put(key, value);
    }

    public Map<String, String> getHeaders() {
        return headers;
    }
}
