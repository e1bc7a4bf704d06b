/*
 * One step of the device-ID chain: it either returns an ID or delegates to next.
 */
package cn.com.talvevo.android.ida.util.pki.util;

public interface DeviceIdFilter {

	String TAG = "DEVLOG";

	String resolve(DeviceIdNext next);

}
