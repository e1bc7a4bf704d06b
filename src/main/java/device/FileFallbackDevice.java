/*
 * A device-id chain filter that prefers the identifier held in the PropertyStore and defers to the
 * next filter when that value is null or empty.
 */
package device;

import android.text.TextUtils;

import app.log4.MctkLog;

import cn.com.talvevo.android.ida.util.pki.util.DeviceIdFilter;
import cn.com.talvevo.android.ida.util.pki.util.DeviceIdNext;
import cn.com.talvevo.android.ida.util.pki.util.PropertyStore;

public class FileFallbackDevice implements DeviceIdFilter {

    public PropertyStore source = null;

    public FileFallbackDevice(PropertyStore source) {
        this.source = source;
    }

    @Override
    public String resolve(DeviceIdNext next) {
        // The store is queried afresh on each resolve, so an id written to it later is picked up
        // without rebuilding the filter.
        String fileId = getSourceId();
        if (!TextUtils.isEmpty(fileId)) {
            return fileId;
        }

        return next.execute();
    }

    public String getSourceId() {
        String dId = source.getDeviceId();
        MctkLog.info("DEVLOG", "FileDev ID=>" + dId);
        return dId;
    }
}
