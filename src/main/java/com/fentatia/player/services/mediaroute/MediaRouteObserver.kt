/*
 * Tracks which audio output the device is playing to and which encoded formats it can take, and
 * publishes each change as an ActiveOutputDevice. Media router route events and audio device add
 * or remove callbacks all push a cause string into one subject, which is debounced and then
 * handled by updateRoute. updateRoute reads the selected route on the main thread, then on an IO
 * coroutine finds the routed AudioDeviceInfo, trying a short-lived audio track first and then
 * matching the route against the output device list. The result replaces activeOutputDevice and is
 * emitted only when it differs from the current value.
 */
package com.fentatia.player.services.mediaroute

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.app.Application
import android.content.Context
import android.media.AudioDeviceCallback
import android.media.AudioDeviceInfo
import android.media.AudioFormat
import android.media.AudioManager
import android.media.MediaCodecList
import android.media.Spatializer
import android.os.Build
import android.provider.Settings
import androidx.mediarouter.media.MediaRouteSelector
import androidx.mediarouter.media.MediaRouter
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class MediaRouteObserver @Inject constructor(application: Application) {

    private val audioManager by lazy { application.getSystemService(Context.AUDIO_SERVICE) as AudioManager }
    private val contentResolver by lazy { application.contentResolver }
    private val mediaRouter by lazy { MediaRouter.getInstance(application) }
    private val basicAudioTrackBuilder by lazy { getBasicAudioTrackBuilder() }
    /**
     * Matches codec MIME types: "audio/eac3" matches through "/eac3", and "audio/vnd.dts.hd"
     * matches through ".dts".
     */
    private val pattern = "(/e?ac3)|(\\.dolby)|(\\.dts)".toRegex()
    /**
     * Queried once, on first use, and then reused for every ActiveOutputDevice built afterwards.
     */
    private val onboardDecoders by lazy {
        MediaCodecList(MediaCodecList.REGULAR_CODECS)
            .codecInfos
            .filter { it.supportedTypes.any(pattern::containsMatchIn) }
    }
    /**
     * Registered only in setupCallbacks, which runs after construction, so routeUpdaterSubject
     * (declared below) is already set when these methods fire.
     */
    private val callback = object : MediaRouter.Callback() {
        override fun onRouteSelected(router: MediaRouter, route: MediaRouter.RouteInfo, reason: Int) {
            routeUpdaterSubject.onNext("MediaRouter::Selected")
        }

        override fun onRouteAdded(router: MediaRouter, route: MediaRouter.RouteInfo) {
            routeUpdaterSubject.onNext("MediaRouter::Added")
        }

        override fun onRouteRemoved(router: MediaRouter, route: MediaRouter.RouteInfo) {
            routeUpdaterSubject.onNext("MediaRouter::Removed")
        }

        override fun onRouteChanged(router: MediaRouter, route: MediaRouter.RouteInfo) {
            routeUpdaterSubject.onNext("MediaRouter::Changed")
        }
    }
    /**
     * Every route and device event is funnelled here; the value is only a cause label that ends up
     * in the log.
     */
    private val routeUpdaterSubject = BehaviorSubject.create<String>()
    /**
     * The MediaRouter is read only from this main-thread scope, and the slower device probing is
     * handed to ioScope.
     */
    private val mediaRouterScope = CoroutineScope(Dispatchers.Main)
    private val ioScope = CoroutineScope(Dispatchers.IO)
    val activeOutputDeviceSubject: BehaviorSubject<ActiveOutputDevice>
    var activeOutputDevice: ActiveOutputDevice
        private set

    private val audioOutputDevices
        get() = audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS)

    private val labelHDMI by lazy { getSystemString(application, "default_audio_route_name_hdmi", "HDMI") }
    private val labelHeadphones by lazy { getSystemString(application, "default_audio_route_name_headphones", "Headphones") }

    init {
        // The first value comes from the selected route alone, with none of the device probing
        // that getOutputDevice does.
        activeOutputDevice = ActiveOutputDevice(mediaRouter.selectedRoute.toMediaRouteInfo())
        activeOutputDeviceSubject = BehaviorSubject.createDefault(activeOutputDevice)
        // The debounced subscription is set up before the callbacks are registered, so the first
        // events already have a listener.
        mediaRouterScope.launch {
            observeRouteUpdateRequests()
            setupCallbacks()
        }
    }

    /**
     * Matches the selected route to an output device by kind, and the branch order decides the
     * result. For example, a default route named like labelHDMI takes the first device whose type
     * is in hdmiDevice. A Bluetooth route also needs productName to equal the route name exactly.
     */
    private fun fallbackRouteDetection(selectedRoute: MediaRouteInfo): AudioDeviceInfo? =
        when {
            Build.VERSION.SDK_INT < Build.VERSION_CODES.N -> null
            selectedRoute.isDeviceSpeaker ->
                audioOutputDevices.firstOrNull { it.type == AudioDeviceInfo.TYPE_BUILTIN_SPEAKER }
            selectedRoute.isDefault && selectedRoute.name == labelHDMI ->
                audioOutputDevices.firstOrNull { hdmiDevice.contains(it.type) }
            selectedRoute.isBluetooth ->
                audioOutputDevices.firstOrNull {
                    bluetoothSpeaker.contains(it.type) && it.productName == selectedRoute.name
                }
            selectedRoute.isDefault && selectedRoute.name == labelHeadphones ->
                audioOutputDevices.firstOrNull { wiredHeadphones.contains(it.type) }
            else -> null
        }


    private fun getHDMIEncodingsForFireTvOs6OrHigher(): String? {
        return if (isFireTvOs6OrHigher()) {
            val hdmiEncodings = audioManager.getParameters(HDMI_ENCODINGS)
            // This is null when the setting is missing, and then the comparison with false below
            // keeps atmos in the list.
            val systemAtmosSetting = Settings.Global.getString(contentResolver, AMAZON_GLOBAL_AUDIO_SETTINGS)?.contains("atmos\":{\"enabled\":true,")
            if (hdmiEncodings.contains(ENCODING_ATMOS) && systemAtmosSetting == false)
                // Drop atmos from the HDMI encodings when the platform capabilities report it disabled.
                hdmiEncodings.replace(ENCODING_ATMOS, "")
            else
                hdmiEncodings
        } else
            null
    }

    @TargetApi(Build.VERSION_CODES.M)
    suspend fun getOutputDevice(routeInfo: MediaRouteInfo): ActiveOutputDevice {
        // The routed device of a real audio track is preferred, and the name and type match is
        // used only when that gives null.
        val audioRouteInfo = requestAudioRouteInfo() ?: fallbackRouteDetection(routeInfo)

        // 0 stands in when no device is found; it matches AudioDeviceInfo.TYPE_UNKNOWN.
        val deviceType = audioRouteInfo?.type ?: 0
        val hdmiEncoding = getHDMIEncodingsForFireTvOs6OrHigher()
        val encodings = audioRouteInfo?.encodings?.toList().orEmpty()
        // Keeps the device's encodings that appear in allEncodings, in the order the device
        // reports them.
        val advancedEncodingsSupported = encodings.filter { allEncodings.contains(it) }
        val channelCounts = audioRouteInfo?.channelCounts?.toList().orEmpty()
        // Falls back to UNKNOWN (-1) when the setting is absent. Otherwise it holds one of the
        // ENCODED_SURROUND_OUTPUT_* values.
        val spatialAudioSetting = Settings.Global.getInt(contentResolver, ANDROID_GLOBAL_AUDIO_SETTINGS, UNKNOWN)

        return ActiveOutputDevice(
                routeInfo,
                deviceType,
                spatialAudioSetting,
                onboardDecoders,
                advancedEncodingsSupported,
                encodings,
                channelCounts,
                hdmiEncoding
        )
    }

    private fun isFireTvOs6OrHigher(): Boolean {
        return Build.BRAND == "Amazon" && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1
    }

    /**
     * debounce emits only the last cause after 1000 ms of quiet. Added and changed events 200 ms
     * apart give one updateRoute call with the later cause, about one second after it.
     */
    private fun observeRouteUpdateRequests() {
        routeUpdaterSubject
            .debounce(ACTIVE_DEVICE_DEBOUNCE_MS, TimeUnit.MILLISECONDS)
            .subscribe(::updateRoute)
    }

    @TargetApi(Build.VERSION_CODES.M)
    private suspend fun requestAudioRouteInfo(): AudioDeviceInfo? = withContext(Dispatchers.Default) {
        try {
            basicAudioTrackBuilder?.build()?.let { track ->
                return@let track.routedDevice.also {
                    track.release()
                }
            }
        } catch (e: Exception) {
            Timber.e(e, "Audio track routed device lookup failed")
            null
        }
    }

    private fun setupCallbacks() {
        // The empty selector with the unfiltered flag asks for events on all routes, not just ones
        // matching a selector.
        mediaRouter.addCallback(
                MediaRouteSelector.EMPTY,
                callback,
                MediaRouter.CALLBACK_FLAG_UNFILTERED_EVENTS)
        audioManager.registerAudioDeviceCallback(object : AudioDeviceCallback() {
            override fun onAudioDevicesAdded(addedDevices: Array<out AudioDeviceInfo>?) {
                routeUpdaterSubject.onNext("AudioManager::onAudioDevicesAdded")
            }

            override fun onAudioDevicesRemoved(removedDevices: Array<out AudioDeviceInfo?>?) {
                routeUpdaterSubject.onNext("AudioManager::onAudioDevicesRemoved")
            }
        }, null)
    }

    fun updateRoute(cause: String) {
        // The debounced call arrives on an RxJava scheduler thread, so it first moves to the main
        // thread to read the selected route.
        mediaRouterScope.launch {
            val mediaRouteInfo = mediaRouter.selectedRoute.toMediaRouteInfo()
            ioScope.launch {
                val newActiveOutputDevice = getOutputDevice(mediaRouteInfo)
                // Depends on ActiveOutputDevice equality, so an identical result publishes
                // nothing.
                if (newActiveOutputDevice != activeOutputDevice) {
                    Timber.tag("AdvanceAudioFormatEvaluator").d("updateRoute() : cause: $cause")
                    activeOutputDevice = newActiveOutputDevice
                    activeOutputDeviceSubject.onNext(activeOutputDevice)
                }
            }
        }
    }

    /**
     * AudioManager.getSpatializer exists only from API 32, so callers must check the SDK level
     * first.
     */
    fun getSpatializer(): Spatializer {
        return audioManager.spatializer
    }

    companion object {
        const val ENCODING_ATMOS = "atmos"
        const val AMAZON_GLOBAL_AUDIO_SETTINGS = "audio_platform_capabilities"
        const val ANDROID_GLOBAL_AUDIO_SETTINGS = "encoded_surround_output"
        const val HDMI_ENCODINGS = "hdmi_encodings"
        private const val ACTIVE_DEVICE_DEBOUNCE_MS = 1000L

        const val MIMETYPE_DOLBY_MAT = "audio/vnd.dolby.mat"
        const val MIMETYPE_DOLBY_TRUHD = "audio/vnd.dolby.mlp"
        const val MIMETYPE_DTS_UHD = "audio/vnd.dts.uhd;profile=p1"

        /**
         * These mirror the values of the platform's encoded_surround_output global setting.
         */
        const val ENCODED_SURROUND_OUTPUT_MANUAL = 3
        const val ENCODED_SURROUND_OUTPUT_ALWAYS = 2
        const val ENCODED_SURROUND_OUTPUT_NEVER = 1
        const val ENCODED_SURROUND_OUTPUT_AUTO = 0

        const val UNKNOWN = -1
        const val AC3 = AudioFormat.ENCODING_AC3
        const val E_AC3 = AudioFormat.ENCODING_E_AC3
        const val E_AC3_JOC = AudioFormat.ENCODING_E_AC3_JOC
        const val DOLBY_TRUEHD = AudioFormat.ENCODING_DOLBY_TRUEHD
        const val DOLBY_MAT = AudioFormat.ENCODING_DOLBY_MAT
        const val DTS = AudioFormat.ENCODING_DTS
        const val DTS_HD = AudioFormat.ENCODING_DTS_HD
        const val DTS_UHD_P1 = AudioFormat.ENCODING_DTS_UHD_P1
        const val DTS_UHD_P2 = AudioFormat.ENCODING_DTS_UHD_P2
        const val DTS_HD_MA = AudioFormat.ENCODING_DTS_HD_MA

        val dtsEncodings = listOf(DTS, DTS_HD, DTS_HD_MA, DTS_UHD_P1, DTS_UHD_P2)
        val dolbyEncodings = listOf(AC3, E_AC3, E_AC3_JOC, DOLBY_TRUEHD, DOLBY_MAT)
        val advanceEncodings = listOf(E_AC3, E_AC3_JOC, DTS_HD_MA, DTS_UHD_P1, DTS_UHD_P2)
        /**
         * Ten entries; the DTS and Dolby lists do not overlap. advanceEncodings is a subset used
         * outside this class.
         */
        val allEncodings = dtsEncodings + dolbyEncodings

        /**
         * The lint warning is suppressed because these are compile-time ints and are only compared
         * with device types, so newer constants are harmless on older SDKs.
         */
        @SuppressLint("InlinedApi")
        val hdmiDevice = listOf(AudioDeviceInfo.TYPE_HDMI, AudioDeviceInfo.TYPE_HDMI_ARC, AudioDeviceInfo.TYPE_HDMI_EARC)

        @SuppressLint("InlinedApi")
        val bluetoothSpeaker = listOf(AudioDeviceInfo.TYPE_BLE_SPEAKER, AudioDeviceInfo.TYPE_BLUETOOTH_A2DP)

        @SuppressLint("InlinedApi")
        val wiredHeadphones = listOf(AudioDeviceInfo.TYPE_USB_HEADSET, AudioDeviceInfo.TYPE_WIRED_HEADSET, AudioDeviceInfo.TYPE_WIRED_HEADPHONES)

    }
}
