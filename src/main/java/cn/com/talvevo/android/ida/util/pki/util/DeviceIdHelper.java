/*
 * Gets a device identifier from ordered sources and saves the first one found in the PropertyStore
 * file. getDeviceId drives DeviceIdChain filters, while getDeviceIdDeprecated loops over DeviceId
 * sources directly. In both paths an ID that is already stored is kept rather than overwritten.
 */
package cn.com.talvevo.android.ida.util.pki.util;

import android.content.Context;
import android.text.TextUtils;

import cn.com.talvevo.android.ida.util.pki.filter.AndroidLevelDev;
import cn.com.talvevo.android.ida.util.pki.filter.AndroidLevelDevFilter;

import app.log4.MctkLog;

import device.DeviceId;
import device.ExternalDevice;
import device.ExternalFallbackDevice;
import device.FileDevice;
import device.FileFallbackDevice;
import device.UuidDevice;
import device.UuidFallbackDevice;

import java.util.ArrayList;
import java.util.List;

public class DeviceIdHelper {
	@Deprecated
	public static final String getDeviceIdDeprecated(Context context) {
		PropertyStore propertyStore = new PropertyStore();
		List<DeviceId> sources = buildDeprecatedSources(context, propertyStore);
		String deviceId = "";
		// The first non-empty source wins. If every source is empty, the last source's value is
		// returned, which may be null or empty.
		for (DeviceId source : sources) {
			deviceId = source.getId();
			if (!TextUtils.isEmpty(deviceId)) {
				// 找到可用的设备ID,保存该设备ID
				if (TextUtils.isEmpty(propertyStore.getDeviceId())) {
					propertyStore.saveDeviceId(deviceId);
				}
				MctkLog.error("NEW-DEV", "deviceId=>" + deviceId);
				return deviceId;
			}
		}
		return deviceId;
	}

    /**
     * 创建一个device条件分发链
     * 依次交给各个处理类处理，直到得到设备ID
     * @return 保存的设备ID
     */
    public static final String getDeviceId(Context context) {
        String deviceId;
        DeviceIdChain chain = new DeviceIdChain();
        PropertyStore propertyStore = new PropertyStore();
        chain.addFilter(new ExternalFallbackDevice());
        chain.addFilter(new FileFallbackDevice(propertyStore));
        chain.addFilter(new AndroidLevelDevFilter(context));
        chain.addFilter(new UuidFallbackDevice());
        // Filters run in the order added above, and each one decides whether to stop there or call
        // the next.
        deviceId = chain.execute();
        // A stored ID always takes precedence. The chain's result is saved only when nothing is
        // stored, and the return value is reread from the store. A null chain result makes
        // Properties.setProperty throw, which storeProperty rethrows as a RuntimeException.
        if (TextUtils.isEmpty(propertyStore.getDeviceId())) {
            propertyStore.saveDeviceId(deviceId);
        }
        deviceId = propertyStore.getDeviceId();
        MctkLog.error("DEVLOG", "DEVID=>" + deviceId);
        return deviceId;
    }

    @Deprecated
	private static final List<DeviceId> buildDeprecatedSources(Context context, PropertyStore propertyStore) {
		List<DeviceId> deviceSources = new ArrayList<DeviceId>();
		deviceSources.add(new ExternalDevice());
		deviceSources.add(new FileDevice(propertyStore));
		// Android设备
		deviceSources.add(new AndroidLevelDev(context));
		deviceSources.add(new UuidDevice());
		return deviceSources;
	}
}
