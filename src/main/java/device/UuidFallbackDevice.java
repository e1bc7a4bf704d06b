/*
 * A device-id chain filter that answers with a newly generated random UUID of 32 hex characters.
 */
package device;

import android.text.TextUtils;

import app.log4.MctkLog;

import cn.com.talvevo.android.ida.util.pki.util.DeviceIdFilter;
import cn.com.talvevo.android.ida.util.pki.util.DeviceIdNext;

import java.util.UUID;

public class UuidFallbackDevice implements DeviceIdFilter {

    private String generateUuid() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    @Override
    public String resolve(DeviceIdNext next) {
        // The generated id always has 32 characters, so the empty check passes and resolve returns
        // it.
        String uuid = getFallbackId();
        if (!TextUtils.isEmpty(uuid)) {
            return uuid;
        }

        return next.execute();
    }

    public String getFallbackId() {
        String id = generateUuid();
        MctkLog.error("DEVLOG", "default ID=>" + id);
        return id;
    }

}
