/*
 * Reports the device's connection type on each read of netType by querying the system, with
 * nothing cached. The getter requires ACCESS_NETWORK_STATE. It then tries the active network's
 * capabilities through parseCapabilities and, below Android Q only, the legacy NetworkInfo through
 * parseNetworkInfo, and falls back to Unknown. Both parsers pass cellular connections to
 * getCellularNetType, which requires READ_PHONE_STATE and turns the telephony data network type
 * into a generation through mapCellularNetType.
 */
package com.evtetec.dmp.sgai.nettype

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.os.Build
import android.telephony.TelephonyManager

import androidx.core.content.ContextCompat

import com.evtetec.dmp.sgai.nettype.CellularNetType.Cellular2G
import com.evtetec.dmp.sgai.nettype.CellularNetType.Cellular3G
import com.evtetec.dmp.sgai.nettype.CellularNetType.Cellular4G
import com.evtetec.dmp.sgai.nettype.CellularNetType.Cellular5G
import com.evtetec.dmp.sgai.nettype.CellularNetType.CellularUnknown
import com.evtetec.dmp.sgai.nettype.NetType.Bluetooth
import com.evtetec.dmp.sgai.nettype.NetType.Disconnected
import com.evtetec.dmp.sgai.nettype.NetType.Ethernet
import com.evtetec.dmp.sgai.nettype.NetType.Unknown
import com.evtetec.dmp.sgai.nettype.NetType.WiFi

/**
 * [NetTypeProviderImpl] provides the current network connection type from the system
 * connectivity and telephony services.
 *
 * @see NetTypeProvider
 */
internal class NetTypeProviderImpl(context: Context) : NetTypeProvider {

    /**
     * Only the application context is kept, so the provider does not hold the caller's context;
     * both services below are fetched from it once, at construction.
     */
    private val applicationContext = context.applicationContext

    private val connectivityManager =
        applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    private val telephonyManager =
        applicationContext.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager

    /**
     * A denied permission makes the netType getter return Unknown, and getCellularNetType return
     * CellularUnknown, before either queries the system.
     */
    private fun hasPermission(permission: String): Boolean {
        return ContextCompat.checkSelfPermission(applicationContext, permission) == PackageManager.PERMISSION_GRANTED
    }

    override val netType: NetType
        @SuppressLint("MissingPermission")
        get() {
            if (!hasPermission(Manifest.permission.ACCESS_NETWORK_STATE)) {
                return Unknown
            }

            val sdk = Build.VERSION.SDK_INT
            val capabilities = connectivityManager.getNetworkCapabilities(
                connectivityManager.activeNetwork
            )

            // On Q and later info stays null, so null capabilities end in Unknown rather than
            // Disconnected.
            @Suppress("DEPRECATION")
            val info = if (sdk < Build.VERSION_CODES.Q) {
                connectivityManager.activeNetworkInfo
            } else {
                null
            }

            // parseCapabilities returns null only for null capabilities, so NetworkInfo is used
            // only in that case; a validated network with no matched transport yields Unknown
            // without trying NetworkInfo.
            return parseCapabilities(capabilities)
                ?: parseNetworkInfo(info)
                ?: Unknown
        }

    @SuppressLint("MissingPermission")
    internal fun getCellularNetType(): CellularNetType {
        // Without this permission every cellular connection reports CellularUnknown.
        if (!hasPermission(Manifest.permission.READ_PHONE_STATE)) {
            return CellularUnknown
        }

        when {
            // Branches are tried in order: from N on, dataNetworkType is used, so the networkType
            // branch runs only below N.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.N -> {
                return mapCellularNetType(telephonyManager.dataNetworkType)
            }
            Build.VERSION.SDK_INT < Build.VERSION_CODES.R -> {
                @Suppress("DEPRECATION")
                return mapCellularNetType(telephonyManager.networkType)
            }
            else -> {
                return CellularUnknown
            }
        }
    }

    /**
     * IWLAN counts as 4G; any other value, such as NETWORK_TYPE_UNKNOWN, yields CellularUnknown.
     */
    internal fun mapCellularNetType(netType: Int): CellularNetType {
        @Suppress("DEPRECATION")
        return when (netType) {
            // 2G
            TelephonyManager.NETWORK_TYPE_GPRS,
            TelephonyManager.NETWORK_TYPE_EDGE,
            TelephonyManager.NETWORK_TYPE_CDMA,
            TelephonyManager.NETWORK_TYPE_1xRTT,
            TelephonyManager.NETWORK_TYPE_IDEN,
            TelephonyManager.NETWORK_TYPE_GSM -> Cellular2G

            // 3G
            TelephonyManager.NETWORK_TYPE_UMTS,
            TelephonyManager.NETWORK_TYPE_EVDO_0,
            TelephonyManager.NETWORK_TYPE_EVDO_A,
            TelephonyManager.NETWORK_TYPE_HSDPA,
            TelephonyManager.NETWORK_TYPE_HSUPA,
            TelephonyManager.NETWORK_TYPE_HSPA,
            TelephonyManager.NETWORK_TYPE_EVDO_B,
            TelephonyManager.NETWORK_TYPE_HSPAP,
            TelephonyManager.NETWORK_TYPE_EHRPD,
            TelephonyManager.NETWORK_TYPE_TD_SCDMA -> Cellular3G

            // 4G
            TelephonyManager.NETWORK_TYPE_LTE,
            TelephonyManager.NETWORK_TYPE_IWLAN -> Cellular4G

            // 5G
            TelephonyManager.NETWORK_TYPE_NR -> Cellular5G

            else -> CellularUnknown
        }
    }

    @Suppress("DEPRECATION")
    internal fun parseNetworkInfo(networkInfo: android.net.NetworkInfo?): NetType? {
        networkInfo ?: return null

        // A network that is present but not connected, such as one still connecting, reports
        // Disconnected before its type is checked.
        if (!networkInfo.isConnected) {
            return Disconnected
        }

        return when (networkInfo.type) {
            ConnectivityManager.TYPE_WIFI -> WiFi
            // All legacy mobile variants share one path, so their generation comes from telephony,
            // not from NetworkInfo.
            ConnectivityManager.TYPE_MOBILE,
            ConnectivityManager.TYPE_MOBILE_DUN,
            ConnectivityManager.TYPE_MOBILE_HIPRI,
            ConnectivityManager.TYPE_MOBILE_MMS,
            ConnectivityManager.TYPE_MOBILE_SUPL -> getCellularNetType()
            ConnectivityManager.TYPE_BLUETOOTH -> Bluetooth
            ConnectivityManager.TYPE_ETHERNET -> Ethernet
            else -> Unknown
        }
    }

    internal fun parseCapabilities(capabilities: NetworkCapabilities?): NetType? {
        capabilities ?: return null

        // Both capabilities are required; for example, a WiFi network that has not passed
        // validation reports Disconnected, not WiFi.
        if (!capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) ||
            !capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)) {
            return Disconnected
        }

        when {
            // Transports are checked in this order, so a network that reports both WIFI and
            // CELLULAR counts as WiFi, and Bluetooth or Ethernet take precedence over both.
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH) -> {
                return Bluetooth
            }

            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> {
                return Ethernet
            }

            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> {
                return WiFi
            }

            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> {
                return getCellularNetType()
            }
        }

        // Reached when none of the four transports is present.
        return Unknown
    }
}
