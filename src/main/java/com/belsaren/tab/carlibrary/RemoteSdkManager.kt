package com.belsaren.tab.carlibrary

import com.galrato.basemodule.base.BaseApplication
import com.galrato.library.netty.BaseMessage
import com.galrato.library.netty.MessageCallback
import com.tencent.mars.xlog.Log

class RemoteSdkManager {

    var initialized = false
    var listener: MessageCallback? = null

    fun isInitialized() = initialized

    fun init(iListener: MessageCallback) {
        Log.i(TAG, "try initRemoteSdk")
        // The flag is set after the token check, so a call with an empty token connects nothing
        // and a later call, once the token is there, connects.
        if (initialized) return
        Log.i(TAG, "initRemoteSdk pre not init")
        val curUserToken = BaseApplication.getInstance().appComponent.dataManager.token
        if (curUserToken.isEmpty()) {
            return
        }
        initialized = true

        Log.i(TAG, "initRemoteSdk true")
        val manager = BaseApplication.getInstance().appComponent.nettyManager

        manager.startConnect()
        // The wrapper is kept in listener so release removes the same instance that was
        // added.
        listener = ForwardingListener(iListener)
        manager.addListener(listener)
    }

    fun release() {
        Log.i(TAG, "releaseRemoteSdk")
        if (!initialized) return
        Log.i(TAG, "releaseRemoteSdk true")
        initialized = false
        val manager = BaseApplication.getInstance().appComponent.nettyManager

        manager.removeListener(listener)
        manager.disconnect()
    }


    /**
     * Passes every callback unchanged to delegate.
     */
    class ForwardingListener(
        private val delegate: MessageCallback
    ) : MessageCallback {

        override fun onMessage(msg: BaseMessage) {
            delegate.onMessage(msg)
        }

        override fun onError(errorCode: Int) {
            delegate.onError(errorCode)
        }

        override fun onConnectionChanged(connected: Boolean) {
            delegate.onConnectionChanged(connected)
        }

        override fun onReconnectChanged(reconnected: Boolean) {
            delegate.onReconnectChanged(reconnected)
        }

    }

    companion object {
        const val TAG: String = "MainActivity"
    }
}
