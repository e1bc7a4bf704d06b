package bluetooth;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public class BluetoothGattInvocationHandler implements InvocationHandler {

    /**
     * 被代理的对象
     */
    private Object target;

    /**
     * 构造函数
     *
     * @param target
     */
    public BluetoothGattInvocationHandler(Object target) {
        this.target = target;
    }


    /**
     * invoke
     *
     * @param proxy  proxy
     * @param method method
     * @param args   args
     * @return Object
     * @throws Throwable
     */
    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        com.inuker.bluetooth.library.utils.BluetoothLog.v(String.format("IBluetoothGatt method: %s", method.getName()));
        return method.invoke(target, args);
    }

}
