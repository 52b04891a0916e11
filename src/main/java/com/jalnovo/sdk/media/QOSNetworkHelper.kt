/*
 * Reads the device's connectivity through the injected Context and maps fetch, license and I/O
 * failures onto the SDK's QoS enums. connectionStatus is the shared base: determineFetchStatus,
 * translateLicenseError and translateNonServiceError all call it. currentNetworkType combines it
 * with transport checks and the cellular generation from getMobileNetworkType. The status and type
 * probes catch every Throwable and fall back to an unknown value, so they never throw to the
 * caller.
 */
package com.jalnovo.sdk.media

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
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

/**
 * The context may be null; every probe then reports unknown, and the error translators treat a
 * status of unknown as not offline.
 */
class QOSNetworkHelper @Inject constructor(private val context: Context?) : Extension {
    @SuppressLint("SwitchIntDef", "MissingPermission", "NewApi", "ObsoleteSdkInt")
    private fun getMobileNetworkType(): NetworkType {
        return try {
            // Without READ_PHONE_STATE the telephony service is not queried at all, so the result
            // is unknown even on a working cellular link.
            if (context == null || ContextCompat.checkSelfPermission(context, android.Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                NetworkType.unknown
            } else {
                // networkType is used up to API 29, dataNetworkType after that
                val networkType = when {
                    Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q -> (context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager)?.networkType
                    else -> (context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager)?.dataNetworkType
                }
                // Every code in this list maps to cellular3g, including the entries that the
                // inline notes label 4G. If the telephony service is missing, networkType is null,
                // nothing below matches, and the result is unknown.
                val threeGNetworkTypes = arrayOf(
                        TelephonyManager.NETWORK_TYPE_UMTS,         // (A) 3G service
                        TelephonyManager.NETWORK_TYPE_EVDO_0,      // (A) 3G
                        TelephonyManager.NETWORK_TYPE_EVDO_A,      // 3G
                        TelephonyManager.NETWORK_TYPE_HSDPA,        // (N) 3G
                        TelephonyManager.NETWORK_TYPE_HSUPA,        // 3G
                        TelephonyManager.NETWORK_TYPE_HSPA,         // 3G (includes HSDPA, HSUPA)
                        TelephonyManager.NETWORK_TYPE_EVDO_B,       // (+) 3G, N/A for CDMA
                        TelephonyManager.NETWORK_TYPE_EHRPD,        // (S) 4G - can be using LTE network
                        TelephonyManager.NETWORK_TYPE_HSPAP         // HSPA+ (4G)
                )
                // TD_SCDMA counts as 3G only from API 25 (N_MR1) upward. Below that level this
                // flag stays false and the code falls through to the later checks.
                val isNRNR503G = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1 && networkType == TelephonyManager.NETWORK_TYPE_TD_SCDMA  // 3G - Time Division Synchronous Code Division Multiple Access
                // The checks below compare raw values: 13 always counts as cellular4g, and 18
                // counts as cellular4g only from N_MR1 upward, while 20 gives cellular5g.
                val isNRNW4G = networkType == 13
                val isLTE = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1 && networkType == 18  // (+) 4G
                var isNRNR5G = networkType == 20
                when {
                    // The 3G test comes first, so a code that could match two branches takes the
                    // earlier one.
                    threeGNetworkTypes.toList().contains(networkType) || isNRNR503G -> NetworkType.cellular3g
                    isNRNW4G || isLTE -> NetworkType.cellular4g
                    isNRNR5G -> NetworkType.cellular5g
                    else -> NetworkType.unknown
                }
            }
        } catch (e: Throwable) {
            NetworkType.unknown
        }
    }

    @SuppressLint("MissingPermission", "NewApi", "ObsoleteSdkInt")
    fun connectionStatus(): ConnectionStatus {
        return try {
            // With a null context the safe call yields null, and the unchecked cast throws; the
            // catch then returns unknown instead of disconnected.
            val connectivityManager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // Below Q the legacy network info decides. From Q it is null, so the elvis on the
            // connected check falls through to the capability test.
            val networkInfo = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                connectivityManager.activeNetworkInfo    // deprecated
            } else {
                null
            }
            val network = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                connectivityManager.activeNetwork
            } else {
                null
            }
            val capabilities = network?.let {
                connectivityManager.getNetworkCapabilities(it)
            }

            // On Q and later, connected requires both INTERNET and VALIDATED. A network without
            // validated access therefore counts as disconnected. Below Q a missing
            // activeNetworkInfo also leaves capabilities null, so that case reads as disconnected
            // as well.
            val isConnected = networkInfo?.isConnected ?: ((capabilities != null) && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
                    capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED))

            when (isConnected) {
                true -> ConnectionStatus.connected
                false -> ConnectionStatus.disconnected
            }
        } catch (e: Throwable) {
            ConnectionStatus.unknown
        }
    }

    @SuppressLint("NewApi", "ObsoleteSdkInt")
    fun currentNetworkType(): NetworkType {
        return try {
            // Only a null context leads to the else branch; the flag checks nothing else.
            val isNetworkAndLocationCapable = context != null
            if (isNetworkAndLocationCapable) {
                val connectivityManager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
                val networkInfo = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    connectivityManager?.activeNetworkInfo // deprecated
                } else {
                    null
                }
                val network = connectivityManager?.activeNetwork
                val capabilities = network?.let {
                    connectivityManager?.getNetworkCapabilities(it)
                }

                val isAndroidNetworkingConnected = networkInfo?.isConnected ?: ((capabilities != null) && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
                        capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED))

                // When legacy info exists, its type alone decides and capabilities are ignored.
                // Otherwise the transport flags decide, and no active network means false.
                val isEthernetConnected = networkInfo?.let { it.type == ConnectivityManager.TYPE_ETHERNET }
                        ?: (capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                                ?: false)
                val isWifiConnected = networkInfo?.let { it.type == ConnectivityManager.TYPE_WIFI }
                        ?: (capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                                ?: false)

                // This is queried on every call, even when ethernet or wifi already decides the
                // answer.
                val currentMobileNetwork = getMobileNetworkType()
                // Ethernet and wifi take priority over a known cellular generation; e.g. a
                // connected device on wifi with LTE data readable reports wifi.
                val currentNetworkType = when {
                    // Connectivity is checked first, so a disconnected device reports unknown
                    // whatever transport it has.
                    !isAndroidNetworkingConnected -> NetworkType.unknown
                    // A connected device with no readable cellular generation (for example, no
                    // phone permission) that is on neither ethernet nor wifi reports unknown.
                    // Ethernet wins when both flags are true.
                    currentMobileNetwork == NetworkType.unknown || isEthernetConnected || isWifiConnected -> {
                        when {
                            isEthernetConnected -> NetworkType.ethernet
                            isWifiConnected -> NetworkType.wifi
                            else -> NetworkType.unknown
                        }
                    }
                    else -> currentMobileNetwork
                }
                currentNetworkType
            } else {
                NetworkType.unknown
            }
        } catch (e: Throwable) {
            NetworkType.unknown
        }
    }


    fun determineFetchStatus(isCancelled: Boolean?): FetchStatus {
        // Only a definite disconnected counts as offline. An unknown status falls through to the
        // cancellation check.
        val isOffline = connectionStatus() == ConnectionStatus.disconnected

        return when {
            // Offline is checked before cancellation, so a fetch cancelled while disconnected
            // reports noNetwork.
            isOffline -> FetchStatus.noNetwork
            isCancelled == true -> FetchStatus.cancelled
            else -> FetchStatus.completed
        }
    }

    fun translateFetchError(errorCase: String): MediaFetchError {
        // Matching is exact and case-sensitive, and any unlisted string gives unknown. Both
        // downgrade and rejected map to mediaNotAllowed.
        return when (errorCase) {
            "locationNotAllowed" -> MediaFetchError.locationNotAllowed
            "requestBlocked" -> MediaFetchError.requestBlocked
            "upgradeRequired" -> MediaFetchError.upgradeRequired
            "gdprConsentConflict" -> MediaFetchError.gdprConsentConflict
            "pinExpired" -> MediaFetchError.pinExpired
            "ageNotVerified" -> MediaFetchError.ageNotVerified
            "authorizationExpired" -> MediaFetchError.authorizationExpired
            "temporarilyThrottled" -> MediaFetchError.temporarilyThrottled
            "unexpectedError" -> MediaFetchError.unexpectedError
            "downgrade" -> MediaFetchError.mediaNotAllowed
            "temporarilyUnavailable" -> MediaFetchError.temporarilyUnavailable
            "streamConcurrencyViolation" -> MediaFetchError.concurrency
            "profilePersonalInfoMissing" -> MediaFetchError.profilePersonalInfoMissing
            "requestTemporarilyBlocked" -> MediaFetchError.requestTemporarilyBlocked
            "profilePinMissing" -> MediaFetchError.profilePinMissing
            "locationAcquisitionError" -> MediaFetchError.locationAcquisitionError
            "rejected" -> MediaFetchError.mediaNotAllowed
            "parentalControlsRestricted" -> MediaFetchError.parentalControlsRestricted
            "blackout" -> MediaFetchError.blackout
            "userProfileNotFound" -> MediaFetchError.profileMissing
            "mediaUnavailable" -> MediaFetchError.contentNotAvailable
            "loginRequired" -> MediaFetchError.loginRequired
            "authenticationExpired" -> MediaFetchError.authenticationExpired
            "notEntitled" -> MediaFetchError.notEntitled
            "kidsModeEnabled" -> MediaFetchError.pcon
            else -> MediaFetchError.unknown
        }
    }

    fun translateLicenseError(error: Throwable?): NetworkError? {
        // The branch order decides the result. ForbiddenException ignores connectivity. A
        // NetworkConnectionException is classified by connection status before its cause, and
        // connectionStatus may run twice. For example, an UnknownHostException cause while
        // connected gives dns, but the same error while disconnected gives notConnected.
        return when {
            error == null -> null
            error is ForbiddenException -> NetworkError.prohibited
            error is NetworkConnectionException && connectionStatus() == ConnectionStatus.disconnected -> NetworkError.notConnected
            error is NetworkConnectionException && connectionStatus() == ConnectionStatus.unknown -> NetworkError.unknown
            error is NetworkConnectionException && error.cause is UnknownHostException -> NetworkError.dns
            error is NetworkConnectionException && error.cause is SocketTimeoutException -> NetworkError.timeout
            else -> NetworkError.unknown
        }
    }

    fun translateNetworkError(error: NetworkError): QoePlaybackError {
        // Only prohibited and unknown have their own mapping; notConnected, dns, timeout and every
        // other value become networkFailure. The nullable results of the two translators below
        // must be null-checked before they are passed here.
        return when (error) {
            NetworkError.prohibited -> QoePlaybackError.serviceError
            NetworkError.unknown -> QoePlaybackError.unknown
            else -> QoePlaybackError.networkFailure
        }
    }

    fun translateNonServiceError(error: IOException?): NetworkError? {
        return when {
            error == null -> null
            // Connectivity outranks the exception type. Unlike translateLicenseError, an unknown
            // status does not stop here, so the exception type still decides.
            connectionStatus() == ConnectionStatus.disconnected -> NetworkError.notConnected
            error is UnknownHostException -> NetworkError.dns
            error is SocketTimeoutException -> NetworkError.timeout
            else -> NetworkError.unknown
        }
    }
}
