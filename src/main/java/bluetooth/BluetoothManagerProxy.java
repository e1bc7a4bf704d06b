/*
 * Replaces the cached bluetooth_manager binder with a dynamic IBinder proxy. The real binder is
 * fetched by a reflective call to the service lookup, wrapped with BluetoothManagerBinderHandler,
 * and stored in the service cache under the same name.
 */
package bluetooth;

import android.os.IBinder;

import java.lang.reflect.Proxy;

import reflection.BinderUtil;
import servicemanager.ServiceCacheManager;

public class BluetoothManagerProxy {
    /**
     * SERVICE_NAME
     */
    private static final String SERVICE_NAME = "bluetooth_manager";

    /**
     * replaceManagerBinder
     */
    public static void replaceManagerBinder() {
        IBinder original = (IBinder) BinderUtil.invokeMethod(ServiceCacheManager.getServiceMethod(), null, SERVICE_NAME);
        // The proxy is defined in the original binder's class loader and implements only IBinder.
        IBinder replacement = (IBinder) Proxy.newProxyInstance(
                original.getClass().getClassLoader(),
                new Class[]{IBinder.class}, new BluetoothManagerBinderHandler(original));
        // 将设置代理后的对象放于缓存中
        ServiceCacheManager.getServiceCache().put(SERVICE_NAME, replacement);
    }
}
