/*
 * Supplies a device identifier string; DEVICE_TYPE serves as a log tag.
 */
package device;

public interface DeviceId {
    String DEVICE_TYPE = "NEW-DEV";

    String getId();
}
