package device2;

import app.device.ErrorMessages;

/**
 * Small checks and texts of the certificate client: blank strings and the text of a status code.
 */
public class StatusUtils {
    public static boolean isBlank(String s) {
        return s == null || s.trim().isEmpty();
    }

    /** The description of the status code, as ErrorMessages names it (C0100xxx). */
    public static String getStatusText(int code) {
        return ErrorMessages.getDec(String.format("C0%06d", code));
    }
}
