/*
 * Pretty-prints JSON text with four-space indentation. It returns an empty string for null or
 * blank input. It returns the input unchanged when the text is neither an object nor an array, or
 * when it fails to parse. Each of these cases logs a warning.
 */
package json.format;

import com.elvishew.xlog.internal.Platform;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsonFormatter implements LogFormatter {
    private static final int INDENT_SIZE = 4;

    @Override
    public String format(String data) {
        if (data == null || data.trim().length() == 0) {
            Platform.get().warn("JSON empty.");
            return "";
        }

        try {
            // The check runs on the untrimmed text, so input with leading spaces, such as " {}",
            // is returned as is.
            if (data.startsWith("{")) {
                JSONObject jsonObject = new JSONObject(data);
                String jsonString = jsonObject.toString(INDENT_SIZE);
                return jsonString;
            } else if (data.startsWith("[")) {
                JSONArray jsonArray = new JSONArray(data);
                String jsonString = jsonArray.toString(INDENT_SIZE);
                return jsonString;
            } else {
                Platform.get().warn("JSON should start with { or [");
                return data;
            }
        } catch (Exception e) {
            Platform.get().warn(e.getMessage());
        }
        return data;
    }
}
