/*
 * Singleton factory of SlaveBusiness objects, one per vin through BaseFactory. Each object keeps
 * the latest authentication data pushed by the slave module. onReceiveAuthInfo stores bytes only
 * when the protocol content is a BleStbAuthInfoResponse. Any other content is ignored.
 * MultiConnect.disConnect removes a vin's entry from the multiton pool.
 */
package com.quariria.key.multi.business.slave;

import com.quariria.key.base.BaseFactory;
import com.quariria.key.ble.bean.BleWholeProtocol;
import com.quariria.key.ble.bean.recv.BleStbAuthInfoResponse;
import com.quariria.key.components.implementation.log.LogUtils;

/**
 * The vehicle's slave BLE module, one per vin: keeps the authentication information the module
 * pushes over the main link (until MultiConnect.disConnect drops it).
 */
public final class SlaveBusinessManager extends BaseFactory<SlaveBusinessManager.SlaveBusiness> {
    private static final SlaveBusinessManager INSTANCE = new SlaveBusinessManager();

    private SlaveBusinessManager() {
    }

    public static SlaveBusinessManager getInstance() {
        return INSTANCE;
    }

    @Override
    public SlaveBusiness generate() {
        return new SlaveBusiness();
    }

    public static final class SlaveBusiness {
        /**
         * Starts as an empty array rather than null, until the first push.
         */
        private byte[] authInfo = new byte[0];

        public void onReceiveAuthInfo(BleWholeProtocol protocol) {
            if (protocol.getContent() instanceof BleStbAuthInfoResponse) {
                // Each push replaces the stored bytes and is not merged with earlier ones.
                authInfo = ((BleStbAuthInfoResponse) protocol.getContent()).getData();
                LogUtils.d("SlaveBusinessManager", "slave auth info, " + authInfo.length + " bytes");
            }
        }
    }
}
