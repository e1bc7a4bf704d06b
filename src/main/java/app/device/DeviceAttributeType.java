/*
 * Enumerates three device attribute keys, each returning its string name through getAttr.
 */
package app.device;

public enum DeviceAttributeType {
    DEVICE_TYPE("deviceType"),
    USERID("userID"),
    DEVICEID("deviceID");

    private String attr;

    DeviceAttributeType(String attr) {
        this.attr = attr;
    }

    public String getAttr() {
        return this.attr;
    }
}
