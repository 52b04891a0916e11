/*
 * Answers the player SDK's media-capability queries by mixing a wrapped MediaCapabilitiesProvider
 * with device and stream-config rules. HDR and Atmos answers come from the two evaluators, while
 * the Widevine level comes from the wrapped provider on television builds and from DeviceDrmStatus
 * elsewhere. The codec list and slug duration are adjusted by the current StreamConfig. That
 * config is fetched again from the lazily resolved store on every access, so results can change
 * between calls.
 */
package com.fentatia.player.services.capabilitiesprovider

import android.app.Application
import android.util.Log
import androidx.annotation.VisibleForTesting
import com.fentatia.player.services.R
import com.fentatia.player.services.mediadrm.DeviceDrmStatus
import com.fentatia.player.stream.config.DeviceProfile
import com.fentatia.player.stream.config.DeviceProperties
import com.fentatia.player.stream.config.MatchedRuleIndices
import com.fentatia.player.stream.config.StreamConfig
import com.fentatia.player.stream.config.StreamConfigStore
import com.jalnovo.mel.pcs.config.PcsConfigProvider
import com.jalnovo.sdk.internal.configuration.WidevineSecurityLevel
import com.jalnovo.sdk.media.HdcpSecurityLevel
import com.jalnovo.sdk.media.HdrType
import com.jalnovo.sdk.media.MediaCapabilitiesProvider
import com.jalnovo.sdk.media.SlugDuration
import com.jalnovo.sdk.media.SupportedCodec
import com.jalnovo.sdk.media.adapters.exoplayer.DefaultExoMediaCapabilitiesProvider
import dagger.Lazy
import timber.log.Timber
import java.util.Locale
import javax.inject.Inject

/**
 * Takes every collaborator directly, including the television flag, so tests can pass their own
 * instances.
 */
class BTMPMediaCapabilitiesProvider internal constructor(
    private val deviceDrmStatus: Lazy<DeviceDrmStatus>,
    private val streamConfigStore: Lazy<StreamConfigStore>,
    private val mediaCapabilitiesProvider: MediaCapabilitiesProvider,
    private val hdrTypesEvaluator: HdrTypesEvaluator,
    private val atmosEvaluator: AtmosEvaluator,
    private val deviceProfile: DeviceProfile,
    private val isTelevision: Boolean,
) : MediaCapabilitiesProvider {

    /**
     * Builds the ExoPlayer default provider and the HDR evaluator from the application, and reads
     * the television flag from a boolean resource.
     */
    @Inject
    constructor(
        application: Application,
        deviceDrmStatus: Lazy<DeviceDrmStatus>,
        streamConfigStore: Lazy<StreamConfigStore>,
        deviceProfile: DeviceProfile,
        atmosEvaluator: AtmosEvaluator
    ) : this(
        deviceDrmStatus,
        streamConfigStore,
        DefaultExoMediaCapabilitiesProvider(application),
        HdrTypesEvaluator(AndroidHDRContextWrapper(application), streamConfigStore),
        atmosEvaluator,
        deviceProfile,
        application.resources.getBoolean(R.bool.is_television)
    )

    /**
     * Maps the provided name to a [SlugDuration]. A null name yields null. If the name cannot be
     * mapped, the value from the wrapped [MediaCapabilitiesProvider] is used.
     * @param slugDurationName name to use to deduce [SlugDuration] value.
     * @return [SlugDuration] object.
     */
    private fun mapSlugDuration(slugDurationName: String?): SlugDuration? {
        var slugDuration: SlugDuration? = null
        try {
            // A null name skips valueOf and returns null without using the fallback; valueOf needs
            // the exact, case-sensitive enum constant name.
            slugDuration = slugDurationName?.let {
                SlugDuration.valueOf(slugDurationName)
            }
        } catch (e: Exception) {
            log(Log.WARN) { "Failed to map slugDurationName $slugDurationName" }
            // Any failed lookup, such as an unknown name, falls back to the wrapped provider's
            // slug duration.
            slugDuration = mediaCapabilitiesProvider.getSlugDuration()
        }
        return slugDuration
    }

    /**
     * Not cached, so each read goes through the store and sees its latest config.
     */
    @VisibleForTesting
    internal val streamConfig: StreamConfig
        get() = streamConfigStore.get().streamConfig()

    override fun getSupportedHdrTypes(): List<HdrType> = hdrTypesEvaluator.supportedTypes()

    override fun supportsAtmos(): Boolean = atmosEvaluator.deviceSupportsAtmos()

    override fun getHdcpSecurityLevel(): HdcpSecurityLevel = mediaCapabilitiesProvider.getHdcpSecurityLevel()

    /**
     * On television builds the wrapped provider is asked; other devices use the level held by
     * DeviceDrmStatus.
     */
    override fun getWidevineSecurityLevel(): WidevineSecurityLevel =
        if (isTelevision) mediaCapabilitiesProvider.getWidevineSecurityLevel()
        else deviceDrmStatus.get().widevineSecurityLevel

    override fun getSupportedCodecs(): List<SupportedCodec> {

        var result: List<SupportedCodec> = mediaCapabilitiesProvider.getSupportedCodecs()

        // H.265 is added only when at least one HDR type is supported, the wrapped list lacks it
        // and the config allows it. For example, [h264] with HDR10 support and the flag on gives
        // [h264, h265].
        if (getSupportedHdrTypes().isNotEmpty()
            && !result.contains(SupportedCodec.h265)
            && streamConfig.supportsH265Codec) {
            result = result.plus(SupportedCodec.h265)
        }

        // When the config disallows H.265 it is removed, even if the wrapped provider reported it.
        if (!streamConfig.supportsH265Codec) {
            result = result.minus(SupportedCodec.h265)
        }

        return result
    }

    override fun supportsMultiCodecMultiVariant(): Boolean = mediaCapabilitiesProvider.supportsMultiCodecMultiVariant()

    /**
     * The stream config's own name is used only when its override flag is set; otherwise the PCS
     * default name is mapped.
     */
    override fun getSlugDuration(): SlugDuration? =
        mapSlugDuration(
            if (streamConfig.overrideSlugDuration) streamConfig.slugDurationName
            else PcsConfigProvider.get().defaultSlugDurationName
        )

    /**
     * This function is called when player needs to know the user's current HDCP capability.
     * If [useLastKnownLevel] is true, the level is derived from the last known HDCP level
     * reported by [DeviceDrmStatus]. Else, the default implementation from the SDK would be used.
     *
     * @param useLastKnownLevel A flag to indicate if the last known level or SDK impl should be used.
     */
    fun getHdcpSecurityLevel(useLastKnownLevel: Boolean): HdcpSecurityLevel {
        val result = if (useLastKnownLevel) {
            val lastKnownHdcpLevel = deviceDrmStatus.get().lastKnownHdcpLevel
            // The whole string is lowercased before it is compared with the lowercase constants,
            // so "Disconnected" also maps to unknown.
            when (lastKnownHdcpLevel.lowercase(Locale.ROOT)) {
                STATE_DISCONNECTED -> HdcpSecurityLevel.unknown
                VALUE_UNINITIALIZED -> HdcpSecurityLevel.unknown
                else -> when {
                    // Prefix checks ignore case and run in order. "HDCP-2.2" gives enhanced and
                    // "hdcp-1.4" gives basic. Any other text, such as "none", falls through to
                    // none.
                    lastKnownHdcpLevel.startsWith("hdcp-1", true) -> HdcpSecurityLevel.basic
                    lastKnownHdcpLevel.startsWith("hdcp-2.0", true) -> HdcpSecurityLevel.basic
                    lastKnownHdcpLevel.startsWith("hdcp-2.1", true) -> HdcpSecurityLevel.basic
                    lastKnownHdcpLevel.startsWith("hdcp-2.2", true) -> HdcpSecurityLevel.enhanced
                    lastKnownHdcpLevel.startsWith("hdcp-2.3", true) -> HdcpSecurityLevel.enhanced
                    else -> HdcpSecurityLevel.none
                }
            }.also {
                log(Log.DEBUG) { "App deteremined hdcp level: $it" }
            }
        } else {
            // Without the flag, the wrapped provider's own HDCP answer is used, the same one the
            // no-argument override returns.
            mediaCapabilitiesProvider.getHdcpSecurityLevel().also {
                log(Log.DEBUG) { "SDK determined hdcp level: $it" }
            }
        }
        return result
    }

    /**
     * Returns the matched rule indices from the stream config as it is at the time of the call.
     */
    fun getMatchedIndices(): MatchedRuleIndices = streamConfig.matchedRulesIndices

    fun getDeviceProperties(): DeviceProperties = deviceProfile.toDeviceProperties()

    /**
     * Logs the message built from the receiver when the given priority is loggable for [TAG],
     * then returns the receiver.
     */
    private inline fun <T> T.alsoLog(priority: Int = Log.DEBUG, message: (T) -> String): T {
        // Checking isLoggable first means the message lambda runs only when the priority is
        // enabled for the tag.
        if (Log.isLoggable(TAG, priority)) {
            Timber.tag(TAG).log(priority, message(this))
        }
        return this
    }

    private inline fun log(priority: Int = Log.DEBUG, message: () -> String) {
        // The same guard as alsoLog, so the message text is not built when this priority is
        // disabled.
        if (Log.isLoggable(TAG, priority)) {
            Timber.tag(TAG).log(priority, message())
        }
    }

    companion object {
        const val TAG = "BTMP_MediaCapabilities"
        /**
         * Both values are matched against a lowercased level string, so they must stay lowercase.
         */
        const val STATE_DISCONNECTED = "disconnected"
        const val VALUE_UNINITIALIZED = "unknown"
    }
}
