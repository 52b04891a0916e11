package com.evtetec

import android.app.Application
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkInfo
import android.provider.Settings

/**
 * Represents a system service that provides info about device internet connectivity
 */
class ConnectivityService(
    private val application: Application
) {

    /**
     * The system service that manages network connectivity
     */
    private val connectivityManager: ConnectivityManager? by lazy {
        // Resolved once on first use; a null result makes every query below return its "not
        // connected" answer.
        application.getSystemService(ConnectivityManager::class.java)
    }

    /**
     * @return whether airplane mode is enabled
     */
    fun airplaneMode(): Boolean {
        // Airplane mode counts as off when the setting is absent (default 0); any non-zero value
        // means on.
        return Settings.Global.getInt(
            application.contentResolver,
            Settings.Global.AIRPLANE_MODE_ON,
            0
        ) != 0
    }

    /**
     * @return whether in WiFi captive portal scenario
     */
    fun captivePortal(): Boolean {
        @Suppress("DEPRECATION")
        val networkInfo = connectivityManager?.getNetworkInfo(
            ConnectivityManager.TYPE_WIFI
        )

        // True only while the WiFi network is in the captive-portal check state; a missing manager
        // or no WiFi info gives false.
        @Suppress("DEPRECATION")
        return networkInfo?.detailedState == NetworkInfo.DetailedState.CAPTIVE_PORTAL_CHECK
    }

    /**
     * @return whether currently connected to the internet
     */
    fun internetConnected(): Boolean {
        // Without a ConnectivityManager the device is reported as offline rather than throwing.
        val connectivityManager = connectivityManager ?: return false

        @Suppress("DEPRECATION")
        val activeNetworkInfo = connectivityManager.activeNetworkInfo

        @Suppress("DEPRECATION")
        return activeNetworkInfo != null && activeNetworkInfo.isConnected
    }

    /**
     * @return the current IP address of the device
     */
    fun ipAddress(): String? {
        val connectivityManager = connectivityManager ?: return null

        val activeNetwork = activeNetwork(connectivityManager)
        // No link properties for the active network, including when there is no active network,
        // yields null.
        val properties = connectivityManager.getLinkProperties(activeNetwork) ?: return null

        // Loopback addresses are skipped so a local-only address is never returned; the first
        // remaining address with a host string wins, whether IPv4 or IPv6.
        val linkAddress = properties.linkAddresses?.firstOrNull {
            val address = it.address ?: return@firstOrNull false
            !address.isLoopbackAddress && it.address?.hostAddress != null
        }

        return linkAddress?.address?.hostAddress
    }

    /**
     * @return whether the device is connected to a mobile network (ex. 3G or 4G)
     */
    fun mobileConnected(): Boolean {
        val connectivityManager = connectivityManager ?: return false

        @Suppress("DEPRECATION")
        val networkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE)

        // A mobile network that exists but is not connected reports false.
        return networkInfo != null && networkInfo.isConnected
    }

    /**
     * @return whether the device is connected to a WiFi network
     */
    fun wifiConnected(): Boolean {
        val connectivityManager = connectivityManager ?: return false

        @Suppress("DEPRECATION")
        val networkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI)

        return networkInfo != null && networkInfo.isConnected
    }

    /**
     * Retrieve the [Network] for the active (i.e., connected) default data network,
     * or null if no default data network currently exists.
     *
     * @return the [Network] object for the current default data network
     */
    private fun activeNetwork(connectivityManager: ConnectivityManager): Network? {
        return connectivityManager.activeNetwork
    }
}
