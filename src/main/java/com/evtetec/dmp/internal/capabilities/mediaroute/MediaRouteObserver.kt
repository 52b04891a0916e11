package com.evtetec.dmp.internal.capabilities.mediaroute

import android.annotation.SuppressLint
import android.content.Context
import android.media.AudioDeviceCallback
import android.media.AudioDeviceInfo
import android.media.AudioFormat
import android.media.AudioManager
import android.media.AudioTrack
import android.media.MediaCodecInfo
import android.media.Spatializer
import android.os.Build
import android.provider.Settings
import androidx.mediarouter.media.MediaRouteSelector
import androidx.mediarouter.media.MediaRouter
import com.evtetec.dmp.internal.capabilities.util.DecodersInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logcat.LogPriority
import logcat.asLog
import logcat.logcat

class MediaRouteObserver(context: Context) {
  companion object {
    const val UNKNOWN = -1

    const val E_AC3 = AudioFormat.ENCODING_E_AC3 // Dolby Digital+
    const val DTS = AudioFormat.ENCODING_DTS // DTS 5.1
    const val DTS_HD = AudioFormat.ENCODING_DTS_HD // DTS HD
    const val AC3 = AudioFormat.ENCODING_AC3 // Dolby Digital
    const val DOLBY_TRUEHD = AudioFormat.ENCODING_DOLBY_TRUEHD // Dolby Atmos
    const val E_AC3_JOC = AudioFormat.ENCODING_E_AC3_JOC // Dolby Atmos
    const val DOLBY_MAT = AudioFormat.ENCODING_DOLBY_MAT // Dolby Atmos
    const val DTS_UHD_P1 = AudioFormat.ENCODING_DTS_UHD_P1 // DTS-X
    const val DTS_HD_MA = AudioFormat.ENCODING_DTS_HD_MA // DTS HD Master Audio
    const val DTS_UHD_P2 = AudioFormat.ENCODING_DTS_UHD_P2 // DTS-X

    /**
     * Lists may overlap by design; allEncodings contains duplicates of the shared DTS entries,
     * which is harmless for membership checks.
     */
    val advanceEncodings = listOf(E_AC3, E_AC3_JOC, DTS_HD_MA, DTS_UHD_P1, DTS_UHD_P2)
    val dtsEncodings = listOf(DTS, DTS_HD, DTS_HD_MA, DTS_UHD_P1, DTS_UHD_P2)
    val dolbyEncodings = listOf(AC3, E_AC3, E_AC3_JOC, DOLBY_TRUEHD, DOLBY_MAT)
    val allEncodings = dtsEncodings + dolbyEncodings

    @SuppressLint("InlinedApi")
    val hdmiDevice = listOf(AudioDeviceInfo.TYPE_HDMI, AudioDeviceInfo.TYPE_HDMI_ARC, AudioDeviceInfo.TYPE_HDMI_EARC)

    @SuppressLint("InlinedApi")
    val bluetoothSpeaker = listOf(AudioDeviceInfo.TYPE_BLE_SPEAKER, AudioDeviceInfo.TYPE_BLUETOOTH_A2DP)

    @SuppressLint("InlinedApi")
    val wiredHeadphones = listOf(
      AudioDeviceInfo.TYPE_USB_HEADSET,
      AudioDeviceInfo.TYPE_WIRED_HEADSET,
      AudioDeviceInfo.TYPE_WIRED_HEADPHONES,
    )

    /*
     * Specific to FireOS device settings and supported capability
     */
    const val HDMI_ENCODINGS = "hdmi_encodings"
    const val ENCODING_ATMOS = "atmos"
    const val AMAZON_GLOBAL_AUDIO_SETTINGS = "audio_platform_capabilities"

    /*
     * Specific to Native Android device settings and supported capability
     */
    const val ANDROID_GLOBAL_AUDIO_SETTINGS = "encoded_surround_output"
    const val ENCODED_SURROUND_OUTPUT_AUTO = 0
    const val ENCODED_SURROUND_OUTPUT_NEVER = 1
    const val ENCODED_SURROUND_OUTPUT_ALWAYS = 2
    const val ENCODED_SURROUND_OUTPUT_MANUAL = 3

    const val MIMETYPE_DTS_UHD = "audio/vnd.dts.uhd;profile=p1"
    const val MIMETYPE_DOLBY_MAT = "audio/vnd.dolby.mat"
    const val MIMETYPE_DOLBY_TRUHD = "audio/vnd.dolby.mlp"
    private const val ACTIVE_DEVICE_DEBOUNCE_MS = 500L
  }

  private val mediaRouter by lazy { MediaRouter.getInstance(context) }
  private val basicAudioTrackBuilder by lazy { com.evtetec.dmp.internal.capabilities.mediaroute.basicAudioTrackBuilder }
  /**
   * Matches codec MIME types for AC-3 or E-AC-3 and any Dolby or DTS subtype, e.g. "audio/eac3" or
   * "audio/vnd.dts.hd".
   */
  private val pattern = Regex("(/e?ac3)|(\\.dolby)|(\\.dts)")
  private val routeUpdaterFlow = MutableStateFlow("")

  private val ioScope = CoroutineScope(Dispatchers.IO)
  private val mainScope = CoroutineScope(Dispatchers.Main)

  private val audioManager by lazy { context.getSystemService(Context.AUDIO_SERVICE) as AudioManager }
  private val contentResolver by lazy { context.contentResolver }
  private var audioDeviceCallback: AudioDeviceCallback? = null

  /**
   * Implementation Notes:
   * Since [AudioManager] and [AudioTrack.getRoutedDevice] don't directly indicate whether HDMI is
   * corded or ARC, we need to rely on the [MediaRouter] to disambiguate.
   *
   * If the [MediaRouter] callback routes to select an `HDMI` route,
   * we should fetch the HDMI encodings to get DTS, DTSHD, and DOLBY support, and then whatever codec
   * could be associated with it. We do this by using the [basicAudioTrackBuilder] - which will give
   * us information about if we've selected a bluetooth or HDMI device.
   */
  private val callback = object : MediaRouter.Callback() {
    /**
     * Used to catch volume and any other device changes
     * */
    override fun onRouteChanged(router: MediaRouter, route: MediaRouter.RouteInfo) {
      // Volume changes also arrive here, so this fires often; the debounce in
      // observeRouteUpdateRequests absorbs it.
      routeUpdaterFlow.value = "MediaRouter::Changed"
    }

    override fun onRouteAdded(router: MediaRouter, route: MediaRouter.RouteInfo) {
      routeUpdaterFlow.value = "MediaRouter::Added"
    }

    override fun onRouteRemoved(router: MediaRouter, route: MediaRouter.RouteInfo) {
      routeUpdaterFlow.value = "MediaRouter::Removed"
    }

    override fun onRouteSelected(router: MediaRouter, route: MediaRouter.RouteInfo, reason: Int) {
      routeUpdaterFlow.value = "MediaRouter::Selected"
    }
  }

  private val labelHDMI by lazy { getSystemString(context, "default_audio_route_name_hdmi", "HDMI") }
  private val labelHeadphones by lazy { getSystemString(context, "default_audio_route_name_headphones", "Headphones") }

  /*
   * mediaRouteInfo - the selected media route.
   * deviceType - the AudioDeviceInfo type of the routed device, or TYPE_UNKNOWN if none was found.
   * deviceVolume - the encoded surround output global setting.
   * onboardDecoders - the device's audio decoders that handle Dolby or DTS types.
   * encodings - the routed device's encodings that are Dolby or DTS encodings.
   */
  var activeOutputDevice: ActiveOutputDevice = ActiveOutputDevice()
    private set

  private val _activeOutputDeviceFlow = MutableStateFlow(activeOutputDevice)
  val activeOutputDeviceFlow: Flow<ActiveOutputDevice> = _activeOutputDeviceFlow

  init {
    // Retrieve the device hosting this capabilities module as the default.
    mainScope.launch {
      // The placeholder is replaced with the current route before any callback fires, but without
      // device details; those arrive with the first updateRoute.
      val selected = mediaRouter.selectedRoute.toMediaRouteInfo()
      activeOutputDevice = ActiveOutputDevice(
        mediaRouteInfo = selected
      )
    }

    setupCallbacks()

    ioScope.launch {
      observeRouteUpdateRequests()
    }
  }

  /**
   * Attempts to determine the active output device when the audio track reports no routed device.
   * @param routeInfo The active MediaRouteInfo object
   * @return [AudioDeviceInfo] Will be null if no usable fallback is available
   */
  private fun fallbackRouteDetection(routeInfo: MediaRouteInfo): AudioDeviceInfo? {
    // AudioDeviceInfo will always be null for unsupported SDK versions.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) return null

    // Match the route's flags and name against the connected output devices.
    return when {
      routeInfo.isDeviceSpeaker ->
        audioOutputDevices.firstOrNull { it.type == AudioDeviceInfo.TYPE_BUILTIN_SPEAKER }

      // The built-in route carries no device type, so HDMI and headphones are told apart by
      // comparing its name with the system's localized labels.
      routeInfo.isDefault && routeInfo.name == labelHDMI ->
        audioOutputDevices.firstOrNull { it.type in hdmiDevice }

      // Several Bluetooth outputs may be connected; the product name ties the device to the
      // selected route.
      routeInfo.isBluetooth -> audioOutputDevices.firstOrNull {
        it.type in bluetoothSpeaker &&
          it.productName == routeInfo.name
      }

      routeInfo.isDefault && routeInfo.name == labelHeadphones ->
        audioOutputDevices.firstOrNull { it.type in wiredHeadphones }

      else -> null
    }
  }

  private val audioOutputDevices: Array<AudioDeviceInfo>
    get() = audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS)

  /**
   * Reads the HDMI encodings reported on Fire TV OS 6 or higher, or null on other devices.
   */
  private fun getHDMIEncodingsForFireTvOs6OrHigher(): String? {
    return if (isFireTvOs6OrHigher()) {
      var hdmiEncodings = audioManager.getParameters(HDMI_ENCODINGS)

      // Access the Audio Platform Capabilities JSON directly from the amazon global settings
      val audioCapabilities = Settings.Global.getString(
        contentResolver,
        AMAZON_GLOBAL_AUDIO_SETTINGS,
      )

      /*
       * Remove the atmos encoding if the global settings don't report atmos as enabled.
       */
      if (audioCapabilities?.contains("atmos\":{\"enabled\":true,") == false && hdmiEncodings.contains(ENCODING_ATMOS)) {
        hdmiEncodings = hdmiEncodings.replace(ENCODING_ATMOS, "")
      }

      hdmiEncodings
    } else {
      null
    }
  }

  /**
   * Checks the onboard device decoders to fill out the [activeOutputDevice].onboardDecoders field.
   */
  private fun getOnboardDecoders(): List<MediaCodecInfo> {
    // Only decoders advertising at least one Dolby or DTS type are kept; others are dropped
    // entirely.
    return DecodersInfo.audioDecoders
      .filter { mediaCodecInfo ->
        mediaCodecInfo.supportedTypes.any { pattern.containsMatchIn(it) }
      }
  }

  /**
   * Evaluates, from various sources,
   * the state of the system to fill out [activeOutputDevice] within [updateRoute].
   *
   * @param routeInfo The selected media route.
   */
  private suspend fun getOutputDevice(
    routeInfo: MediaRouteInfo,
  ): ActiveOutputDevice {
    // The audio track's routed device is preferred; the MediaRouter-based match is used only when
    // the track reports nothing.
    val device = requestAudioRouteInfo() ?: fallbackRouteDetection(routeInfo)
    val deviceType = device?.type ?: AudioDeviceInfo.TYPE_UNKNOWN
    val hdmiEncodings = getHDMIEncodingsForFireTvOs6OrHigher()
    // Empty sets stand in for a missing device, so consumers never see null encodings or channels.
    val encodings = device?.encodings?.toMutableSet()
      ?: setOf<Int>().toMutableSet()
    // Only Dolby and DTS encodings are kept here; the unfiltered set is still passed on as
    // supportedEncodings.
    val decodingEncodings = encodings.filter {
      it in allEncodings
    }.toSet()
    val channels = device?.channelCounts?.toMutableSet()
      ?: setOf<Int>().toMutableSet()
    // UNKNOWN (-1) is returned when the surround output setting has never been written.
    val volume = Settings.Global.getInt(contentResolver, ANDROID_GLOBAL_AUDIO_SETTINGS, UNKNOWN)

    return ActiveOutputDevice(
      mediaRouteInfo = routeInfo,
      type = deviceType,
      surroundMode = volume,
      onboardDecoders = getOnboardDecoders(),
      advancedSupportedEncodings = decodingEncodings,
      allSupportedEncodings = encodings,
      channelCounts = channels,
      hdmiEncodings = hdmiEncodings,
    )
  }

  /**
   * Used to validate if running on FireTvOS 6 or Higher
   */
  private fun isFireTvOs6OrHigher() = Build.BRAND == "Amazon" && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1

  private suspend fun observeRouteUpdateRequests() {
    // Route and device callbacks often fire in bursts; only the last cause within 500 ms triggers
    // a lookup. Because the source is a StateFlow, setting the same cause string twice in a row
    // does not re-emit, and the initial empty string is collected once, which gives the first real
    // route evaluation.
    routeUpdaterFlow.debounce(ACTIVE_DEVICE_DEBOUNCE_MS).collect {
      updateRoute(it)
    }
  }

  /**
   * Requests the audio route information from the audio track.
   *
   * @return The routed audio device, or null if the request fails.
   */
  private suspend fun requestAudioRouteInfo(): AudioDeviceInfo? = withContext(Dispatchers.Default) {
    try {
      // A throwaway AudioTrack is built only to learn where the system would route output, then
      // released at once so no audio resource is held. A null builder yields null and falls back
      // to route matching.
      basicAudioTrackBuilder?.build().let {
        @Suppress("Deprecation")
        val routedDevice: AudioDeviceInfo? = it?.routedDevice
        it?.release()
        routedDevice
      }
    } catch (e: Exception) {
      logcat(LogPriority.WARN) { "Audio track routed device lookup failed" + e.asLog() }
      null
    }
  }

  private fun setupCallbacks() {
    mainScope.launch {
      // Unfiltered events are requested with an empty selector so changes to every route, not only
      // matching ones, feed the update flow.
      mediaRouter.addCallback(MediaRouteSelector.EMPTY, callback, MediaRouter.CALLBACK_FLAG_UNFILTERED_EVENTS)

      audioManager.registerAudioDeviceCallback(
        object : AudioDeviceCallback() {
          /*
           * This callback is invoked when one or more audio devices are added to the system.
           * e.g. headphones, speakers, etc.
           * */
          override fun onAudioDevicesAdded(addedDevices: Array<out AudioDeviceInfo>?) {
            routeUpdaterFlow.value = "AudioManager::onAudioDevicesAdded"
          }

          /*
           * This callback is invoked when one or more audio devices are removed from the system.
           * e.g. headphones, speakers, etc.
           * */
          override fun onAudioDevicesRemoved(removedDevices: Array<out AudioDeviceInfo>?) {
            routeUpdaterFlow.value = "AudioManager::onAudioDevicesRemoved"
          }
        }.also { audioDeviceCallback = it },
        null,
      )
    }
  }

  private fun updateRoute(cause: String) {
    ioScope.launch {
      // MediaRouter must be queried on the main thread; the rest of the evaluation stays off it.
      val info = withContext(Dispatchers.Main) {
        mediaRouter.selectedRoute.toMediaRouteInfo()
      }

      getOutputDevice(info).let { currentActiveDevice ->
        if (activeOutputDevice != currentActiveDevice) {
          logcat(LogPriority.VERBOSE) { "updateRoute() : cause: $cause" }
          activeOutputDevice = currentActiveDevice
          _activeOutputDeviceFlow.emit(activeOutputDevice)
        }
      }
    }
  }

  /**
   * Retrieves the [AudioManager.getSpatializer].
   * @return [Spatializer] Note: This only works on Android S or higher.
   */
  fun getSpatializer(): Spatializer = audioManager.spatializer

  /**
   * Unregister - call this from the module that instantiates this class, when done.
   */
  fun release() {
    // Only the MediaRouter callback and the IO scope are torn down here; work already launched on
    // mainScope is not cancelled by this call.
    mediaRouter.removeCallback(callback)
    audioDeviceCallback?.let { audioManager.unregisterAudioDeviceCallback(it) }
    ioScope.cancel()
  }
}
