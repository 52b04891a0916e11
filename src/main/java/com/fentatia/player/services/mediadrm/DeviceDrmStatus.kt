/*
 * Reads Widevine properties through a lazily created MediaDrm, follows HDMI and USB state
 * broadcasts, and publishes the current HDCP level as a string stream. onStart loads fixed device
 * values on the first run, registers the receiver and takes an HDCP reading; onStop unregisters,
 * releases MediaDrm and stops polling. Every reading, whether from onStart, a broadcast or a
 * polling tick, goes through refreshHDCPStatus, which ranks the level and polls while it stays
 * below the best seen. The getters turn the stored values into playback-quality decisions and a
 * monitoring map.
 */
package com.fentatia.player.services.mediadrm

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.MediaDrm
import android.media.UnsupportedSchemeException
import android.os.Build
import android.util.Base64
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.media3.common.C
import com.fentatia.player.services.R
import com.jalnovo.sdk.internal.configuration.WidevineSecurityLevel
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.disposables.Disposable
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

class DeviceDrmStatus @Inject constructor() : DrmInfoProvider {

    companion object {
        /**
         * The first five are MediaDrm property names, the next ones are appMonitoringMap keys, and
         * the last two are the broadcast actions the receiver is registered for.
         */
        const val UNIQUE_DEVICE_ID = "deviceUniqueId"
        const val SECURITY_LEVEL = "securityLevel"
        const val MAX_HDCP_LEVEL = "maxHdcpLevel"
        const val HDCP_LEVEL = "hdcpLevel"
        const val SYSTEM_ID = "systemId"
        const val USB_CONFIURED_KEY = "usbConfigured"
        const val USB_CONNECTED_KEY = "usbConnected"
        const val ADB_KEY = "usbAdbEnabled"
        const val HDMI_CONNECTED_KEY = "hdmiConnected"
        const val AUDIO_CHANNEL_KEY = "maxAudioCh"
        const val MAX_HDCP_KEY = "maxHdcp"
        const val CURRENT_HDCP_KEY = "currentHdcp"
        const val WIDEVINE_KEY = "widevine"
        const val WIDEVINE_SYSTEMID_KEY = "widevineSystemId"
        const val DRM_ERROR_KEY = "drmAccessError"
        const val INSTALL_SOURCE_KEY = "installSource"
        const val HDMI_AUDIO_PLUG = "android.media.action.HDMI_AUDIO_PLUG"
        const val USB_STATE = "android.hardware.usb.action.USB_STATE"

        /**
         * Ranks used only for ordering readings: UNPROTECTED is lowest, DISCONNECTED next, and
         * each HDCP version is ten times its number, so hdcp-2.2 (22) outranks hdcp-1 (10).
         */
        const val DISCONNECTED = 0
        const val UNPROTECTED = -1
        const val HDCP_1 = 10
        const val HDCP_2_0 = 20
        const val HDCP_2_1 = 21
        const val HDCP_2_2 = 22
        const val HDCP_2_3 = 23
    }

    /**
     * While polling runs, setting this disposes and restarts the interval with the new period;
     * otherwise it only applies to the next start.
     */
    var hdcpRefreshIntervalMs: Long = 1000
        set(value) {
            field = value
            intervalDisposable?.apply {
                disposeHDCPObserver()
                observeHdcpStatus()
            }
        }
    /**
     * Non-null while polling has been started and not yet disposed; refreshHDCPStatus reads it to
     * decide whether to start or stop polling.
     */
    internal var intervalDisposable: Disposable? = null
    /**
     * Also the fallback for a failed read, so failures repeat the previous level.
     */
    override var lastKnownHdcpLevel: String = "unknown"
        internal set
    internal var mediaDrm: MediaDrm? = null
    internal var scheduler: Scheduler = Schedulers.computation()
    /**
     * Begins at ON_CREATE, which lets onStart run initDeviceValues once; afterwards it only
     * alternates between ON_START and ON_STOP.
     */
    internal var lifeCycleEvent: Lifecycle.Event = Lifecycle.Event.ON_CREATE
    override var hdmiConnected: Boolean = false
        internal set
    override var deviceUniqueId: String? = null
        private set
    override var systemId: String? = null
        private set
    override var securityLevel: String? = null
        internal set
    override var installSource: String? = null
        private set
    override var maxHdcpLevel: String? = null
        private set
    override var drmAccessError: String? = null
        private set
    override var widevineSupported: Boolean = true
        private set
    var isMobile: Boolean = false
        internal set
    var isTelevision: Boolean = false
        internal set
    /**
     * Set at the end of onStart and cleared in onStop; while null, broadcasts still update the
     * subjects but trigger no HDCP refresh.
     */
    internal var coroutineScope: CoroutineScope? = null
    internal var currentHDCP = UNPROTECTED
    internal var highestHDCP = UNPROTECTED
    /**
     * Keep the latest USB and HDMI broadcast details; value is null until the first matching
     * broadcast, which the getters report as NONE or UNKNOWN.
     */
    val usbConnectionSubject: BehaviorSubject<UsbConnectionDetail> = BehaviorSubject.create<UsbConnectionDetail>()
    val hdmiConnectionSubject: BehaviorSubject<HDMIConnectionDetail> = BehaviorSubject.create<HDMIConnectionDetail>()
    override val hdcpStatusStream: BehaviorProcessor<String> = BehaviorProcessor.createDefault("unknown")

    internal val intentFilter = IntentFilter().apply {
        addAction(HDMI_AUDIO_PLUG)
        addAction(USB_STATE)
    }

    /**
     * Registered only between onStart and onStop; HDMI broadcasts also update hdmiConnected, and
     * every broadcast schedules an HDCP reading.
     */
    internal val deviceConnectionsStateReceiver = object : BroadcastReceiver() {
        override fun onReceive(contxt: Context, intent: Intent) {
            when (intent.action) {
                HDMI_AUDIO_PLUG -> {
                    val hdmiConnectionDetails = HDMIConnectionDetail.map(intent.extras)
                    hdmiConnected = hdmiConnectionDetails.isConnected
                    hdmiConnectionSubject.onNext(hdmiConnectionDetails)
                }
                USB_STATE -> {
                    val usbConnectionDetails = UsbConnectionDetail.map(intent.extras)
                    usbConnectionSubject.onNext(usbConnectionDetails)
                }
            }
            coroutineScope?.launch { refreshHDCPStatus() }
        }
    }

    /**
     * An UnsupportedSchemeException also clears widevineSupported, after which requestProperty
     * returns fallbacks without touching MediaDrm.
     */
    private fun formatError(exception: Exception): String = when (exception) {
        is UnsupportedSchemeException -> {
            widevineSupported = false
            "Widevine DRM scheme not supported: ${exception.message}"
        }
        else -> "Error while accessing DRM info: ${exception.message}"
    }

    /**
     * hdcp-* names match ignoring case, but unknown and disconnected only match exactly; null,
     * unprotected and any other text fall to UNPROTECTED, e.g. HDCP-2.2 gives 22.
     */
    private fun getHDCPValue(hdcpLevel: String?): Int = when (hdcpLevel) {
        "unknown" -> UNPROTECTED
        "disconnected" -> DISCONNECTED
        else -> when {
            hdcpLevel.equals("hdcp-1", true) -> HDCP_1
            hdcpLevel.equals("hdcp-2.0", true) -> HDCP_2_0
            hdcpLevel.equals("hdcp-2.1", true) -> HDCP_2_1
            hdcpLevel.equals("hdcp-2.2", true) -> HDCP_2_2
            hdcpLevel.equals("hdcp-2.3", true) -> HDCP_2_3
            else -> UNPROTECTED
        }
    }

    private fun lazyLog(message: () -> String) {}

    private fun releaseMediaDrm(mediaDrm: MediaDrm) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) mediaDrm.release() else mediaDrm.release()
    }

    /**
     * A failed or skipped read returns lastKnownHdcpLevel, so the level stays as it was.
     */
    private fun requestHdcpStatus() =
        requestProperty(HDCP_LEVEL, lastKnownHdcpLevel)!!

    private fun toStringOrNone(value: Any?): String = value?.toString() ?: "NONE"

    private fun toStringOrUnknown(value: Any?): String = value?.toString() ?: "UNKNOWN"

    private fun unregisterIntentReceiver(context: Context) {
        try {
            context.unregisterReceiver(deviceConnectionsStateReceiver)
        } catch (e: IllegalArgumentException) {
            // the receiver was not registered
        }
    }

    private fun logError(throwable: Throwable) {}

    private fun canStartObservingHDCP() =
        lifeCycleEvent == Lifecycle.Event.ON_START && this.intervalDisposable == null

    @SuppressLint("RxDefaultScheduler")
    private fun observeHdcpStatus() {
        // The elvis prevents a second subscription while one exists; ticks are dropped unless the
        // state is ON_START, and each one blocks its scheduler thread until the reading finishes.
        intervalDisposable ?: Observable.interval(hdcpRefreshIntervalMs, hdcpRefreshIntervalMs, TimeUnit.MILLISECONDS, scheduler)
            .filter { lifeCycleEvent == Lifecycle.Event.ON_START }
            .subscribe({ runBlocking { refreshHDCPStatus() } }, ::logError)
            .also { intervalDisposable = it }
    }

    private fun disposeHDCPObserver() {
        intervalDisposable?.dispose()
        intervalDisposable = null
    }

    /**
     * deviceUniqueId is read as bytes and stored as unwrapped Base64; a failed read leaves its
     * field null because no fallback is given.
     */
    internal fun initDeviceValues(context: Context) {
        securityLevel = requestProperty(SECURITY_LEVEL)
        maxHdcpLevel = requestProperty(MAX_HDCP_LEVEL)
        deviceUniqueId = requestProperty(UNIQUE_DEVICE_ID, encoded = true)
        systemId = requestProperty(SYSTEM_ID)
        installSource = context.packageManager.getInstallerPackageName(context.packageName)
        isTelevision = context.resources.getBoolean(R.bool.is_television)
        isMobile = isTelevision.not()
    }

    internal suspend fun onStart(context: Context, scope: CoroutineScope) {
        // Only the first start reads device values, since lifeCycleEvent never returns to
        // ON_CREATE.
        if (lifeCycleEvent == Lifecycle.Event.ON_CREATE) initDeviceValues(context)
        // Set before the reading so mediaDrmInstance stops refusing after an earlier stop and
        // polling may start.
        lifeCycleEvent = Lifecycle.Event.ON_START
        ContextCompat.registerReceiver(
            context,
            deviceConnectionsStateReceiver,
            intentFilter,
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
        refreshHDCPStatus()
        coroutineScope = scope
    }

    internal fun onStop(context: Context) {
        unregisterIntentReceiver(context)
        // Set before the release so any later read throws in mediaDrmInstance and yields its
        // fallback instead of creating a new MediaDrm.
        lifeCycleEvent = Lifecycle.Event.ON_STOP
        mediaDrm?.apply { releaseMediaDrm(this) }
        mediaDrm = null
        disposeHDCPObserver()
        coroutineScope = null
    }

    /**
     * Runs on IO and returns and emits the raw string; a drop below the highest rank starts
     * polling, and a rise above the previous reading stops it. E.g. with highest 22, a
     * disconnected reading (0) starts polling, and a later hdcp-2.2 (22 > 0) stops it.
     */
    suspend fun refreshHDCPStatus(): String = withContext(Dispatchers.IO) {
        val newHdcpDeviceLevel = requestHdcpStatus()
        lastKnownHdcpLevel = newHdcpDeviceLevel
        val newHdcpBitRate = getHDCPValue(newHdcpDeviceLevel)
        if (newHdcpBitRate > highestHDCP) highestHDCP = newHdcpBitRate
        if (newHdcpBitRate < highestHDCP && canStartObservingHDCP()) {
            observeHdcpStatus()
        }
        // Stopping also resets highest to this reading, so a partial recovery of 10 then 20 after
        // 22 ends polling with 20 as the new reference.
        if (newHdcpBitRate > currentHDCP && intervalDisposable != null) {
            disposeHDCPObserver()
            highestHDCP = newHdcpBitRate
        }
        currentHDCP = newHdcpBitRate
        hdcpStatusStream.onNext(newHdcpDeviceLevel)
        newHdcpDeviceLevel
    }

    /**
     * Returns the MediaDrm string or Base64 bytes and clears drmAccessError; any Exception,
     * including the refusal after onStop, records the error and returns fallback, as does a device
     * already marked unsupported.
     */
    private fun requestProperty(propertyKey: String, fallback: String? = null, encoded: Boolean = false): String? {
        if (widevineSupported) {
            val value = try {
                val drm = mediaDrmInstance
                if (encoded) Base64.encodeToString(drm.getPropertyByteArray(propertyKey), Base64.NO_WRAP)
                else drm.getPropertyString(propertyKey)
            } catch (e: Exception) {
                // keep the error for reporting and fall back to the given value
                drmAccessError = formatError(e)
                return fallback
            } catch (e: Throwable) {
                drmAccessError = null
                throw e
            }
            drmAccessError = null
            return value
        }
        return fallback
    }

    fun requestPropertyString(propertyKey: String) = requestProperty(propertyKey)

    /**
     * Built fresh on each access; HDCP levels are upper-cased, e.g. hdcp-2.2 becomes HDCP-2.2, and
     * a missing max level becomes UNKNOWN.
     */
    override val appMonitoringMap: Map<String, String>
        get() = mapOf(
        USB_CONNECTED_KEY to usbConnectionSubject.value?.isConnected.toConnectedState(),
        USB_CONFIURED_KEY to toStringOrUnknown(usbConnectionSubject.value?.isConfigured),
        ADB_KEY to usbConnectionSubject.value?.isAdbEnabled.toActivationState(),
        HDMI_CONNECTED_KEY to hdmiConnectionDetail?.isConnected.toConnectedState(),
        AUDIO_CHANNEL_KEY to toStringOrUnknown(hdmiConnectionDetail?.maxChanelCount),
        MAX_HDCP_KEY to toStringOrUnknown(maxHdcpLevel).uppercase(Locale.ROOT),
        CURRENT_HDCP_KEY to toStringOrUnknown(lastKnownHdcpLevel).uppercase(Locale.ROOT),
        WIDEVINE_KEY to toStringOrUnknown(securityLevel),
        WIDEVINE_SYSTEMID_KEY to toStringOrUnknown(systemId),
        DRM_ERROR_KEY to toStringOrNone(drmAccessError),
        INSTALL_SOURCE_KEY to toStringOrNone(installSource),
    )

    override val widevineSecurityLevel: WidevineSecurityLevel
        get() = when {
        limitPlaybackQuality -> WidevineSecurityLevel.level3
        else -> WidevineSecurityLevel.level1
    }

    override val deviceDetails: WidevineDeviceDetail
        get() = WidevineDeviceDetail(
        securityLevel,
        maxHdcpLevel,
        deviceUniqueId,
        systemId,
        drmAccessError
    )

    /**
     * True when the security level is not L1, or on a mobile device with HDMI connected and
     * insufficient HDCP; e.g. L1, mobile, HDMI connected and disconnected gives true.
     */
    override val limitPlaybackQuality: Boolean
        get() = !matchesSecurityProfile || (isMobile && hdmiConnected && !sufficientHDCP)

    /**
     * Exact, case-sensitive match, so l1 or null does not count.
     */
    override val matchesSecurityProfile: Boolean
        get() = securityLevel in listOf("L1", "level1")

    /**
     * Any level other than the three listed counts, so hdcp-1 is sufficient; the comparison
     * ignores case.
     */
    internal val sufficientHDCP: Boolean
        get() = lastKnownHdcpLevel.lowercase(Locale.US) !in listOf(
            "unknown", "unprotected", "disconnected"
        )

    override val hdmiConnectionDetail: HDMIConnectionDetail?
        get() = hdmiConnectionSubject.value

    /**
     * Returns the cached MediaDrm or creates a Widevine one and caches it; creation is refused
     * after onStop until the next onStart.
     */
    internal val mediaDrmInstance: MediaDrm
        @Throws(UnsupportedSchemeException::class, IllegalStateException::class)
        get() = mediaDrm.takeIf { it != null } ?: run {
            if (lifeCycleEvent == Lifecycle.Event.ON_STOP)
                throw IllegalStateException("Access of MediaDrm during onStop")
            MediaDrm(C.WIDEVINE_UUID).also { mediaDrm = it }
        }
}

internal fun Boolean?.toActivationState() =
    when (this) {
        true -> "ENABLED"
        false -> "DISABLED"
        else -> "UNKNOWN"
    }

internal fun Boolean?.toConnectedState() =
    when (this) {
        true -> "CONNECTED"
        false -> "DISCONNECTED"
        else -> "NONE"
    }
