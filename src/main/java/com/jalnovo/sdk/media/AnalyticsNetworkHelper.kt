/*
 * Reads connectivity and telephony state through an optional Context to classify the connection
 * status and network type, and maps service and I/O errors to fetch, network and playback error
 * values. connectionStatus re-queries the system on every call and is used by
 * determineFetchStatus, translateLicenseError and translateNonServiceError, so their results
 * follow the live state at call time. Each system query catches any Throwable and returns an
 * unknown value. currentNetworkType prefers the active transport and falls back to the cellular
 * generation from getMobileNetworkType, which needs READ_PHONE_STATE.
 */
package com.jalnovo.sdk.media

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
import com.jalnovo.sdk.media.qoe.QoePlaybackError
import com.jalnovo.sdk.plugin.Extension
import com.jalnovo.sdk.service.ForbiddenException
import com.jalnovo.sdk.service.NetworkConnectionException
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.inject.Inject

class AnalyticsNetworkHelper @Inject constructor(
    private val context: Context?
) : Extension {

    @SuppressLint("MissingPermission", "NewApi", "ObsoleteSdkInt")
    fun connectionStatus(): ConnectionStatus = try {
        // a missing context or connectivity service ends up as an unknown status
        val connectivityManager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        // Below API 29 only the deprecated NetworkInfo is read, and from API 29 only
        // NetworkCapabilities; the other value stays null, so exactly one source decides
        // activeNetworkConnected.
        @Suppress("DEPRECATION")
        val activeNetworkCompat: NetworkInfo? = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            connectivityManager.activeNetworkInfo
        } else {
            null
        }

        val activeNetwork = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            connectivityManager.activeNetwork
        } else {
            null
        }

        val activeNetworkCapabilities = activeNetwork?.let {
            connectivityManager.getNetworkCapabilities(it)
        }

        // A capability-based network counts only when it has both INTERNET and VALIDATED, so a
        // network with INTERNET but no VALIDATED is reported as disconnected.
        val activeNetworkConnected = activeNetworkCompat?.isConnected == true ||
            activeNetworkCapabilities?.let {
                it.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
                    it.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
            } == true

        when {
            activeNetworkConnected -> ConnectionStatus.connected
            else -> ConnectionStatus.disconnected
        }
    } catch (throwable: Throwable) {
        // Exceptions from the system calls also end here, so callers such as determineFetchStatus
        // never see them and get unknown instead.
        ConnectionStatus.unknown
    }

    @SuppressLint("NewApi", "ObsoleteSdkInt")
    fun currentNetworkType(): NetworkType = try {
        // Unlike connectionStatus, this uses a safe cast, so a missing context gives null sources,
        // isConnected becomes false and the result is unknown, with no exception thrown.
        val connectivityManager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager

        @Suppress("DEPRECATION")
        val activeNetworkCompat: NetworkInfo? = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            connectivityManager?.activeNetworkInfo
        } else {
            null
        }

        // activeNetwork is read on every API level, so before API 29 both sources can be present
        // and the legacy NetworkInfo takes precedence through the elvis chains below.
        val activeNetwork = connectivityManager?.activeNetwork

        val activeNetworkCapabilities: NetworkCapabilities? = activeNetwork?.let {
            connectivityManager?.getNetworkCapabilities(it)
        }

        // When the legacy value exists it wins even if it is false; the capability check applies
        // only when NetworkInfo is null. For example, isConnected false on API 28 gives unknown
        // even if the capabilities are validated.
        val isConnected = activeNetworkCompat?.isConnected
            ?: activeNetworkCapabilities?.let {
                it.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
                    it.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
            }
            ?: false

        // The legacy type check takes precedence in the same way, so a NetworkInfo of another type
        // yields false without consulting the transports.
        @Suppress("DEPRECATION")
        val isEthernet = activeNetworkCompat?.let { it.type == ConnectivityManager.TYPE_ETHERNET }
            ?: activeNetworkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
            ?: false

        @Suppress("DEPRECATION")
        val isWifi = activeNetworkCompat?.let { it.type == ConnectivityManager.TYPE_WIFI }
            ?: activeNetworkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
            ?: false

        // This is evaluated on every call, even when the device is disconnected or on wifi,
        // although the result is used only in the cellular branch.
        val mobileNetworkType = getMobileNetworkType()
        // The active transport decides first: ethernet or wifi wins over a cellular registration,
        // and the cellular generation is used only when neither is the active network.
        when {
            !isConnected -> NetworkType.unknown
            isEthernet -> NetworkType.ethernet
            isWifi -> NetworkType.wifi
            mobileNetworkType != NetworkType.unknown -> mobileNetworkType
            else -> NetworkType.unknown
        }
    } catch (throwable: Throwable) {
        NetworkType.unknown
    }

    @SuppressLint("SwitchIntDef", "MissingPermission", "NewApi", "ObsoleteSdkInt")
    private fun getMobileNetworkType(): NetworkType = try {
        val result: NetworkType
        // Without a context or the READ_PHONE_STATE grant, TelephonyManager is never touched and
        // the result is unknown.
        if (
            context != null &&
            ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE)
            ==
            PackageManager.PERMISSION_GRANTED
        ) {
            val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
            // Up to API 29 the deprecated networkType is read, and above it dataNetworkType. A
            // null TelephonyManager gives a null code that matches none of the checks below and
            // ends as unknown.
            val networkType = if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                telephonyManager?.networkType
            } else {
                telephonyManager?.dataNetworkType
            }

            val is3G = networkType in arrayOf(
                TelephonyManager.NETWORK_TYPE_UMTS,
                TelephonyManager.NETWORK_TYPE_HSDPA,
                TelephonyManager.NETWORK_TYPE_HSPA,
                TelephonyManager.NETWORK_TYPE_HSPAP,
                TelephonyManager.NETWORK_TYPE_HSUPA,
                TelephonyManager.NETWORK_TYPE_EVDO_0,
                TelephonyManager.NETWORK_TYPE_EVDO_A,
                TelephonyManager.NETWORK_TYPE_EVDO_B,
                TelephonyManager.NETWORK_TYPE_EHRPD
            ).asList()
            // On API 25 and newer TD-SCDMA is also treated as 3G.
            val is3G_1 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1 && networkType == TelephonyManager.NETWORK_TYPE_TD_SCDMA
            val is4G = networkType == TelephonyManager.NETWORK_TYPE_LTE
            // On API 25 and newer, IWLAN is grouped with LTE as 4G.
            val is4G_1 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1 && networkType == TelephonyManager.NETWORK_TYPE_IWLAN
            val is5G = networkType == TelephonyManager.NETWORK_TYPE_NR

            // The checks run in the order 3G, 4G, 5G. Codes in none of the groups, such as GPRS or
            // EDGE, map to unknown.
            result = when {
                is3G || is3G_1 -> NetworkType.cellular3g
                is4G || is4G_1 -> NetworkType.cellular4g
                is5G -> NetworkType.cellular5g
                else -> NetworkType.unknown
            }
        } else {
            result = NetworkType.unknown
        }

        result
    } catch (throwable: Throwable) {
        // A failure such as a SecurityException from the telephony calls also yields unknown
        // rather than propagating into currentNetworkType.
        NetworkType.unknown
    }

    /**
     * Being disconnected takes precedence over cancellation, so a request cancelled while offline
     * reports noNetwork. An unknown status is treated like connected. A null isCancelled behaves
     * as false.
     */
    fun determineFetchStatus(isCancelled: Boolean?): FetchStatus {
        val connectionStatus = connectionStatus()
        return if (connectionStatus == ConnectionStatus.disconnected) {
            // report no network status for fetch error if we're not connected
            FetchStatus.noNetwork
        } else if (isCancelled == true) {
            // report cancelled fetch status if we cancelled
            FetchStatus.cancelled
        } else {
            // otherwise complete the fetch status and let the error be determined separately
            FetchStatus.completed
        }
    }

    /**
     * Maps server error-case strings by exact, case-sensitive match. Both "rejected" and
     * "downgrade" become mediaNotAllowed, and any other string, including a differently cased one,
     * becomes unknown.
     */
    fun translateFetchError(errorCase: String): MediaFetchError = when (errorCase) {
        "userProfileNotFound" -> MediaFetchError.profileMissing
        "profilePersonalInfoMissing" -> MediaFetchError.profilePersonalInfoMissing
        "profilePinMissing" -> MediaFetchError.profilePinMissing
        "mediaUnavailable" -> MediaFetchError.contentNotAvailable
        "parentalControlsRestricted" -> MediaFetchError.parentalControlsRestricted
        "streamConcurrencyViolation" -> MediaFetchError.concurrency
        "blackout" -> MediaFetchError.blackout
        "notEntitled" -> MediaFetchError.notEntitled
        "loginRequired" -> MediaFetchError.loginRequired
        "locationAcquisitionError" -> MediaFetchError.locationAcquisitionError
        "locationNotAllowed" -> MediaFetchError.locationNotAllowed
        "rejected" -> MediaFetchError.mediaNotAllowed
        "downgrade" -> MediaFetchError.mediaNotAllowed
        "kidsModeEnabled" -> MediaFetchError.pcon
        "temporarilyUnavailable" -> MediaFetchError.temporarilyUnavailable
        "unexpectedError" -> MediaFetchError.unexpectedError
        "requestBlocked" -> MediaFetchError.requestBlocked
        "requestTemporarilyBlocked" -> MediaFetchError.requestTemporarilyBlocked
        "authorizationExpired" -> MediaFetchError.authorizationExpired
        "authenticationExpired" -> MediaFetchError.authenticationExpired
        "upgradeRequired" -> MediaFetchError.upgradeRequired
        "pinExpired" -> MediaFetchError.pinExpired
        "gdprConsentConflict" -> MediaFetchError.gdprConsentConflict
        "temporarilyThrottled" -> MediaFetchError.temporarilyThrottled
        "ageNotVerified" -> MediaFetchError.ageNotVerified
        else -> MediaFetchError.unknown
    }

    /**
     * The branch order matters: ForbiddenException is checked first; for
     * NetworkConnectionException the live status is checked before the cause, so disconnected
     * beats dns. For example, an UnknownHostException cause while connected gives dns. Any other
     * throwable type gives unknown, and connectionStatus may be queried twice.
     */
    fun translateLicenseError(error: Throwable?): NetworkError? = when {
        error == null -> null
        error is ForbiddenException -> NetworkError.prohibited
        error is NetworkConnectionException && connectionStatus() == ConnectionStatus.disconnected -> NetworkError.notConnected
        error is NetworkConnectionException && connectionStatus() == ConnectionStatus.unknown -> NetworkError.unknown
        error is NetworkConnectionException && error.cause is UnknownHostException -> NetworkError.dns
        error is NetworkConnectionException && error.cause is SocketTimeoutException -> NetworkError.timeout
        else -> NetworkError.unknown
    }

    /**
     * prohibited maps to serviceError and unknown to unknown. Every other value, such as
     * notConnected, dns or timeout, maps to networkFailure.
     */
    fun translateNetworkError(error: NetworkError): QoePlaybackError = when (error) {
        NetworkError.prohibited -> QoePlaybackError.serviceError
        NetworkError.unknown -> QoePlaybackError.unknown
        else -> QoePlaybackError.networkFailure
    }

    /**
     * Unlike translateLicenseError, an unknown connection status does not short-circuit here, and
     * the exception's own type is inspected rather than its cause.
     */
    fun translateNonServiceError(error: IOException?): NetworkError? = when {
        error == null -> null
        connectionStatus() == ConnectionStatus.disconnected -> NetworkError.notConnected
        error is UnknownHostException -> NetworkError.dns
        error is SocketTimeoutException -> NetworkError.timeout
        else -> NetworkError.unknown
    }
}
