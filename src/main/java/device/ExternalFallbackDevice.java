/*
 * A device-id chain filter: it answers with a statically set external identifier, shared by all
 * instances, and otherwise delegates to the next filter.
 */
package device;

import android.text.TextUtils;

import app.log4.MctkLog;

import cn.com.talvevo.android.ida.util.pki.util.DeviceIdFilter;
import cn.com.talvevo.android.ida.util.pki.util.DeviceIdNext;

public class ExternalFallbackDevice implements DeviceIdFilter {

    private static String externalId = "";

    public static void setExternalId(String externalId) {
        ExternalFallbackDevice.externalId = externalId;
    }


    @Override
    public String resolve(DeviceIdNext next) {
        // The local copy holds the static value; a null or empty id falls through to
        // next.execute().
        String externalId = getExternalId();
        if (!TextUtils.isEmpty(externalId)) {
            return externalId;
        }
        return next.execute();
    }


    public String getExternalId() {
        MctkLog.info("DEVLOG", "External ID=>" + externalId);
        return externalId;
    }
}
