/*
 * Returns a newly generated random UUID as 32 hex characters without hyphens, so each call gives a
 * different id rather than a stable one.
 */
package device;

import app.log4.MctkLog;

import java.util.UUID;

public class UuidDevice implements DeviceId {

    private String generateUuid() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    @Override
    public String getId() {
        String id = generateUuid();
        MctkLog.info(DeviceId.DEVICE_TYPE, "default ID=>" + id);
        return id;
    }
}
