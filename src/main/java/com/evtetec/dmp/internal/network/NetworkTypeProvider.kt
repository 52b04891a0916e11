/*
 * Keeps networkType current by registering a connectivity callback at construction and recomputing
 * the type on each capability change. Each change is classified by transport first (wifi,
 * ethernet, cellular), and cellular networks are refined through the deprecated NetworkInfo
 * subtype in getTypeFromNetworkInfo and getMobileNetworkType. For LTE on Android S and later,
 * disambiguate4gAnd5gNsa returns 4g at once and registers a one-shot telephony callback that can
 * later overwrite networkType with 5g from the display override type. Call release once the
 * provider is no longer needed, so the connectivity callback is unregistered.
 */
package com.evtetec.dmp.internal.network

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.net.NetworkRequest
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.telephony.TelephonyCallback
import android.telephony.TelephonyDisplayInfo
import android.telephony.TelephonyManager
import androidx.annotation.RequiresApi
import androidx.annotation.VisibleForTesting
import com.jalnovo.sdk.pqoe.models.NetworkType
import logcat.LogPriority
import logcat.logcat
import java.util.concurrent.Executor

class NetworkTypeProvider(context: Context) {
    /**
     * Stays unknown until the first capability change arrives, and can be written both by the
     * connectivity callback and by a DisplayInfoCallback.
     */
    var networkType = NetworkType.unknown
        private set

    @Suppress("DEPRECATION")
    private var connectivityManager: ConnectivityManager? =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    private var networkCallback: ConnectivityManager.NetworkCallback? = null

    init {
        val callback = object : ConnectivityManager.NetworkCallback() {
            override fun onCapabilitiesChanged(
                network: Network,
                networkCapabilities: NetworkCapabilities,
            ) {
                logcat(LogPriority.INFO) { "onCapabilitiesChanged $network" }
                // The subtype used for cellular networks comes from activeNetworkInfo, not from
                // the capabilities, so it is read fresh on each change.
                networkType = getNetworkType(networkCapabilities, connectivityManager?.activeNetworkInfo, context)
            }
        }
        // Below API N the callback fires for any network with internet capability, so networkType
        // reflects whichever such network last changed, not just the default one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            connectivityManager?.registerDefaultNetworkCallback(callback)
        } else {
            val networkRequest = NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .build()
            connectivityManager?.registerNetworkCallback(networkRequest, callback)
        }
        // Kept so that release can unregister this exact callback instance.
        networkCallback = callback
    }

    /**
     * networkType keeps its last value after release, and a second call does nothing because both
     * fields are already null.
     */
    fun release() {
        networkCallback?.also { cb -> connectivityManager?.unregisterNetworkCallback(cb) }
        connectivityManager = null
        networkCallback = null
    }

    class DisplayInfoCallback(provider: NetworkTypeProvider) : TelephonyCallback(), TelephonyCallback.DisplayInfoListener {
        /**
         * Nullable so that only the first display-info update is applied; later deliveries find
         * null and change nothing.
         */
        private var instance: NetworkTypeProvider? = provider

        @RequiresApi(Build.VERSION_CODES.Q)
        @SuppressLint("UnsafeOptInUsageError")
        override fun onDisplayInfoChanged(telephonyDisplayInfo: TelephonyDisplayInfo) {
            val networkInfoType = telephonyDisplayInfo.overrideNetworkType
            // Only the three NR override types count as 5g, so OVERRIDE_NETWORK_TYPE_NONE or
            // OVERRIDE_NETWORK_TYPE_LTE_CA sets cellular4g.
            val is5g = networkInfoType == TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_NSA ||
                networkInfoType == TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_NSA_MMWAVE ||
                networkInfoType == TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_ADVANCED

            instance?.networkType =
                if (is5g) NetworkType.cellular5g else NetworkType.cellular4g

            instance = null
        }
    }

    /**
     * Briefly registers a [DisplayInfoCallback] that may update [networkType] to 5g NSA.
     * Always returns 4g.
     */
    @SuppressLint("NewApi", "UnsafeOptInUsageError")
    @RequiresApi(Build.VERSION_CODES.S)
    @VisibleForTesting
    fun disambiguate4gAnd5gNsa(context: Context): NetworkType {
        try {
            val telephonyManager: TelephonyManager? = context.getSystemService(
                Context.TELEPHONY_SERVICE
            ) as? TelephonyManager
            // A new callback is created on every call, so each LTE capability change starts its
            // own one-shot registration.
            val callback = DisplayInfoCallback(this)
            // callbacks are delivered on the calling thread's looper (main thread if it has none),
            // so they run after the current update has been stored
            val handler = Handler(Looper.myLooper() ?: Looper.getMainLooper())
            // The executor moves every delivery onto the handler, so the update and the
            // unregistering run together on that looper.
            telephonyManager?.registerTelephonyCallback(
                Executor { runnable ->
                    handler.post {
                        runnable.run()
                        // The callback is removed once its first update has been applied.
                        telephonyManager?.unregisterTelephonyCallback(callback)
                    }
                },
                callback
            )
        } catch (_: RuntimeException) {
            // fall-through to return 4g
        }
        // Also reached when obtaining the service or registering throws a RuntimeException, in
        // which case networkType stays 4g.
        return NetworkType.cellular4g
    }

    private fun getTypeFromNetworkInfo(networkInfo: NetworkInfo?, context: Context): NetworkType {
        // A null networkInfo yields a null type here, so it maps to unknown before any subtype is
        // read.
        return when (networkInfo?.type) {
            null -> NetworkType.unknown
            // The null case is matched first, so networkInfo is non-null on this branch, which is
            // what getMobileNetworkType's !! depends on.
            ConnectivityManager.TYPE_MOBILE,
            ConnectivityManager.TYPE_MOBILE_DUN,
            ConnectivityManager.TYPE_MOBILE_HIPRI -> getMobileNetworkType(networkInfo, context)
            ConnectivityManager.TYPE_WIMAX -> NetworkType.cellular4g
            else -> NetworkType.unknown
        }
    }

    /**
     * Order matters: wifi is tested before ethernet and cellular, so a network that reports both
     * wifi and cellular transports is classified as wifi.
     */
    internal fun getNetworkType(capabilities: NetworkCapabilities?, networkInfo: NetworkInfo?, context: Context): NetworkType {
        return when {
            capabilities == null -> NetworkType.unknown
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> NetworkType.wifi
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> NetworkType.ethernet
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> getTypeFromNetworkInfo(networkInfo, context)
            else -> NetworkType.unknown
        }
    }

    @Suppress("DEPRECATION")
    private fun getMobileNetworkType(networkInfo: NetworkInfo?, context: Context): NetworkType {
        // Subtypes not listed, such as NETWORK_TYPE_GPRS or NETWORK_TYPE_EDGE, fall through to
        // unknown.
        return when (networkInfo!!.subtype) {
            TelephonyManager.NETWORK_TYPE_UMTS, TelephonyManager.NETWORK_TYPE_CDMA, TelephonyManager.NETWORK_TYPE_EVDO_0, TelephonyManager.NETWORK_TYPE_EVDO_A,
            TelephonyManager.NETWORK_TYPE_1xRTT, TelephonyManager.NETWORK_TYPE_HSDPA, TelephonyManager.NETWORK_TYPE_HSUPA, TelephonyManager.NETWORK_TYPE_HSPA,
            TelephonyManager.NETWORK_TYPE_IDEN, TelephonyManager.NETWORK_TYPE_EVDO_B, TelephonyManager.NETWORK_TYPE_EHRPD, TelephonyManager.NETWORK_TYPE_HSPAP,
            TelephonyManager.NETWORK_TYPE_TD_SCDMA -> NetworkType.cellular3g

            // On S and later an LTE subtype can hide a 5g NSA link, which only the telephony
            // display override reveals.
            TelephonyManager.NETWORK_TYPE_LTE -> {
                // Check ID with SDK version to avoid calling older android APIs with new values
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    disambiguate4gAnd5gNsa(context)
                } else {
                    NetworkType.cellular4g
                }
            }

            // This may be a 5g enabled phone that has an SA connection.
            TelephonyManager.NETWORK_TYPE_NR -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                NetworkType.cellular5g
            } else {
                // Below Q an NR subtype is reported as unknown rather than 5g.
                NetworkType.unknown
            }

            else -> NetworkType.unknown
        }
    }
}
