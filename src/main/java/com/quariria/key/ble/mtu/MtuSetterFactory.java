/*
 * Singleton factory whose generate method builds a new MtuSetter on each call, so no two callers
 * share a setter or its retry count.
 */
package com.quariria.key.ble.mtu;

import com.quariria.key.base.BaseFactory;

public final class MtuSetterFactory extends BaseFactory
{
    private MtuSetterFactory() {
    }
    
    public static MtuSetterFactory getInstance() {
        return SingletonHolder.getInstance();
    }
    
    @Override
    public final Object generate() {
        return new MtuSetter();
    }
    
    /**
     * Holder idiom: INSTANCE is built when this nested class is initialized, on the first
     * getInstance call, and JVM class initialization makes that creation thread-safe.
     */
    public static final class SingletonHolder
    {
        private static final MtuSetterFactory INSTANCE;
        
        static {
            INSTANCE = new MtuSetterFactory();
        }
        
        public static MtuSetterFactory getInstance() {
            return SingletonHolder.INSTANCE;
        }
    }
}
