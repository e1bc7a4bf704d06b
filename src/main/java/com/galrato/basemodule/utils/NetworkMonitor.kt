/*
 * Tracks whether the device has a validated internet connection and whether it runs over cellular
 * or Wifi, and keeps both values in this singleton. It notifies registered listeners when either
 * value changes. init must run first: it registers a default-network callback on Android 7 and
 * later, or a connectivity broadcast receiver on older releases, and both paths update the same
 * two cached fields and listener lists. The two getters return the cached values once set and
 * otherwise query ConnectivityManager directly. A lost connection is reported only after a 500 ms
 * delay, so a network that returns within that window produces no false event.
 */
package com.galrato.basemodule.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.os.Build
import android.os.Handler
import android.os.Looper

object NetworkMonitor{

    /**
     * Null until init runs, and both getters throw UninitializedPropertyAccessException while it
     * is null.
     */
    private var connectivityManager: ConnectivityManager? = null
    /**
     * Null until the first callback or broadcast sets it; while it is null, getNetworkType asks
     * ConnectivityManager for the active network instead.
     */
    private var cachedNetworkType: NetworkType? = null
    /**
     * Three states: null means no event has been seen yet, and true or false are set only by the
     * callback or the receiver. Validated listeners fire only on a change to true, or on a change
     * from true to false.
     */
    private var networkValidated: Boolean? = null
    /**
     * The callback path posts all of its work here, so its reads and writes of the cached fields
     * and listener calls happen in posting order.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Plain lists; a listener added twice is called twice, and remove drops only the first equal
     * entry. Lambdas compare by reference, so removal needs the same instance that was added.
     */
    private val networkTypeListeners = mutableListOf<(NetworkType)->Unit>()
    private val validatedListeners = mutableListOf<(Boolean)->Unit>()

    fun addValidatedListener(listener: (Boolean)->Unit){
        validatedListeners.add(listener)
    }

    fun addNetworkTypeListener(listener: (NetworkType)->Unit){
        networkTypeListeners.add(listener)
    }

    /**
     * Returns the cached type if there is one. Otherwise it checks the active network's
     * transports: cellular wins if both transports are present, and anything else, including no
     * active network, gives None. The computed value is not stored in the cache.
     */
    fun getNetworkType():NetworkType{
        val manager = connectivityManager ?: throw UninitializedPropertyAccessException("请先调用init()初始化")
        var type = cachedNetworkType
        if(type == null){
            val network = manager.activeNetwork
            val networkCapabilities = manager.getNetworkCapabilities(network)
            type = when {
                networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true -> {
                    NetworkType.Cellular
                }
                networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true -> {
                    NetworkType.Wifi
                }
                else -> {
                    NetworkType.None
                }
            }
        }
        return type
    }

    /**
     * Stores the manager used by both getters, then chooses the change source by API level; the
     * receiver is registered on the context passed in.
     */
    fun init(context: Context) {
        connectivityManager = context.getSystemService<ConnectivityManager>(ConnectivityManager::class.java)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Android 7+ 用 Callback 监听
            connectivityManager?.registerDefaultNetworkCallback(CapabilityCallback())
        } else {
            // Android 6 及以下用广播兜底
            val filter = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
            context.registerReceiver(ConnectivityReceiver(), filter)
        }
    }

    /**
     * Returns the cached flag if one exists; otherwise it reads NET_CAPABILITY_VALIDATED from the
     * active network. A missing network or capabilities object gives null, which the final check
     * turns into false.
     */
    fun isNetworkValidated():Boolean{
        val manager = connectivityManager ?: throw UninitializedPropertyAccessException("请先调用init()初始化")
        var isValidated:Boolean? = networkValidated
        if(isValidated == null){
            val network = manager.activeNetwork
            val networkCapabilities = manager.getNetworkCapabilities(network)
            isValidated = networkCapabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        }
        return isValidated == true
    }

    fun removeNetworkTypeListener(listener: (NetworkType)->Unit){
        networkTypeListeners.remove(listener)
    }

    fun removeValidatedListener(listener: (Boolean)->Unit){
        validatedListeners.remove(listener)
    }

    /**
     * Receives events on the callback thread and posts each one to the main handler, so a lost
     * event is handled after any capability update posted before it.
     */
    class CapabilityCallback : ConnectivityManager.NetworkCallback(){

        override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
            super.onCapabilitiesChanged(network, networkCapabilities)
            mainHandler.post {
                handleCapabilities(networkCapabilities)
            }
        }

        /**
         * Only validated capabilities change state; an unvalidated update is ignored, so losing
         * validation while the network stays up reports nothing here. Example: a validated Wifi
         * network after cellular sets the type to Wifi and fires the type listeners once, and the
         * validated listeners fire only if the flag was not already true.
         */
        private fun handleCapabilities(networkCapabilities: NetworkCapabilities){
            // NET_CAPABILITY_VALIDATED 表示网络真实可用
            val validated = networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
            val hasTransportCellular = networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
            val hasTransportWifi = networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)

            if(validated){
                val type = when {
                    hasTransportCellular -> NetworkType.Cellular
                    hasTransportWifi -> NetworkType.Wifi
                    else -> NetworkType.None
                }
                if(networkValidated == null || networkValidated == false){
                    networkValidated = true
                    validatedListeners.forEach { it(true) }
                }

                if(cachedNetworkType != type){
                    cachedNetworkType = type
                    networkTypeListeners.forEach { it(type) }
                }
            }
        }

        override fun onLost(network: Network) {
            super.onLost(network)
            // Set on the main thread after any update posted earlier, before the delay. If a
            // validated cellular or Wifi network arrives within 500 ms it overwrites this, and
            // handleLost then reports nothing, so a quick switch between networks emits no false.
            mainHandler.post {
                cachedNetworkType = NetworkType.None
            }
            mainHandler.postDelayed({
                handleLost()
            }, 500)

        }

        /**
         * Fires false and None together, and only from a true state, so repeated losses while
         * already offline stay silent.
         */
        private fun handleLost(){
            if(cachedNetworkType == NetworkType.None && networkValidated == true){
                networkValidated = false
                validatedListeners.forEach { it(false) }
                networkTypeListeners.forEach { it(NetworkType.None) }
            }
        }
    }

    /**
     * Used below Android 7. On each connectivity broadcast it scans every network entry and takes
     * the first connected cellular or Wifi one.
     */
    class ConnectivityReceiver : BroadcastReceiver(){
        override fun onReceive(context: Context?, intent: Intent?) {
            val connectivityManager = context?.getSystemService<ConnectivityManager>(ConnectivityManager::class.java)
            @Suppress("DEPRECATION")
            val networkInfos = connectivityManager?.allNetworkInfo

            // A null context, manager or network list is treated the same as finding no connected
            // network, which leads to the disconnect path.
            val networkInfo: NetworkInfo? = if (context != null && connectivityManager != null && networkInfos != null) {
                networkInfos.filter {
                    (it.type == NetworkType.Cellular.type || it.type == NetworkType.Wifi.type) && it.isConnected
                }.firstOrNull()
            } else {
                null
            }
            // On this path a connected cellular or Wifi entry alone sets the validated flag to
            // true; no validation capability is checked.
            if(networkInfo != null){
                if(networkValidated == null || networkValidated == false){
                    networkValidated = true
                    validatedListeners.forEach { it(true) }
                }
                val type = NetworkType.fromType(networkInfo.type)
                if(type != cachedNetworkType){
                    cachedNetworkType = type
                    networkTypeListeners.forEach { it(type) }
                }
            }else{
                // Unlike the callback path, None is written immediately rather than posted. The
                // delayed check reports the loss only if no later broadcast has set a connected
                // type within 500 ms.
                cachedNetworkType = NetworkType.None
                mainHandler.postDelayed({
                    handleDisconnected()
                },500)
            }
        }

        /**
         * Same rule as handleLost: false and None are reported together, and only when the flag
         * was true.
         */
        private fun handleDisconnected(){
            if(cachedNetworkType == NetworkType.None && networkValidated == true){
                networkValidated = false
                validatedListeners.forEach { it(false) }
                networkTypeListeners.forEach { it(NetworkType.None) }
            }
        }
    }


}
