/*
 * Provides two string checks built on Integer.parseInt: isInteger accepts whatever parseInt
 * accepts, and isIpv4Address splits on dots and tests each part.
 */
package evtelix;

public class InputValidator {
    public static boolean isInteger(String s) {
        try {
            // Values outside int range, and null, both raise NumberFormatException, so they return
            // false.
            Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return false;
        }
        return true;
    }

    public static boolean isIpv4Address(String stringAddress) {
        int segmentBegins = 0;
        int segmentEnds = stringAddress.indexOf('.');
        int countSegments = 0;
        int intSegment;

        while (segmentBegins < stringAddress.length()) {
            if (segmentEnds == -1) {
                segmentEnds = stringAddress.length();
            }
            try {
                // Requiring a leading digit rejects signs such as "+1" and empty parts such as the
                // one in "1..2".
                if (!Character.isDigit(stringAddress.charAt(segmentBegins))) {
                    return false;
                }
                intSegment = Integer.parseInt(stringAddress.substring(segmentBegins, segmentEnds));
                if (intSegment > 255 || intSegment < 0) {
                    return false;
                }
            } catch (NumberFormatException e) {
                return false;
            }
            countSegments++;
            segmentBegins = segmentEnds + 1;
            segmentEnds = stringAddress.indexOf('.', segmentBegins);
        }
        return countSegments == 4 && !stringAddress.endsWith(".");
    }
}
