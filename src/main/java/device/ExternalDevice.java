/*
 * Returns an identifier set beforehand through a static setter, so all instances share one value,
 * empty until set.
 */
package device;

import app.log4.MctkLog;

public class ExternalDevice implements DeviceId {

    private static String externalId = "";

    public static void setExternalId(String externalId) {
        ExternalDevice.externalId = externalId;
    }

    @Override
    public String getId() {
        MctkLog.info(DeviceId.DEVICE_TYPE, "External ID=>" + externalId);
        return externalId;
    }
}
