/*
 * Reads the device identifier from the given PropertyStore on every call and logs it at error
 * level; a null store throws NullPointerException in getId.
 */
package device;

import app.log4.MctkLog;

import cn.com.talvevo.android.ida.util.pki.util.PropertyStore;

public class FileDevice implements DeviceId {

    public PropertyStore source = null;

    public FileDevice(PropertyStore source) {
        this.source = source;
    }

    @Override
    public String getId() {
        String dId = source.getDeviceId();
        MctkLog.error(DeviceId.DEVICE_TYPE, "FileDev ID=>" + dId);
        return dId;
    }
}
