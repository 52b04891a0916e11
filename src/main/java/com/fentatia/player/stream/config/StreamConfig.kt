/*
 * Holds player capability, buffering, bitrate, retry, timeout and ad settings as mutable
 * properties, most of them with defaults and many nullable so that null can stand for "not set".
 * Rules given as maps of field names to values overwrite properties by reflection through
 * applyRule, which converts each value to the field's type with ruleValue, and the names of
 * matched rules are recorded alongside. Callers then read the settings directly or through small
 * derived helpers. These helpers turn retry limits into on/off switches, pair the two startup
 * bitrates, and decide whether the Dolby-optimized buffer applies.
 */
package com.fentatia.player.stream.config

/**
 * Stream capability and playback behaviour settings used by the player.
 */
data class StreamConfig(
    var allowHDR: Boolean = true,
    var allowDolbyVision: Boolean = true,
    var allowUHD: Boolean? = null,
    var allowAtmos: Boolean = false,
    var allowDtsX: Boolean = false,
    var forceAtmosFormatHandled: Boolean = false,
    var playbackScenario: String? = null,
    var maxAllowedChannelCount: Int? = null,
    var supportsH265Codec: Boolean = true,
    var skipScreenCheck: Boolean = true,
    var maximumBitrateKbps: Int? = null,
    var lowStartupBitrateKbps: Int? = null,
    var defaultStartupBitrateKbps: Int? = null,
    var maxResolutionHeight: Int? = null,
    var minResolutionHeight: Int? = null,
    var minResolutionWidth: Int? = null,
    var liveTailEdgeThresholdMs: Long = 32000L,
    var liveTailEdgeWarningResetThresholdMs: Long = 50000L,
    var minBitrateKbps: Int? = null,
    var minBufferMs: Int? = null,
    var maxBufferMs: Int? = null,
    var seekKeyDownSpeedIncrementMinMs: Int? = null,
    var seekKeyDownSpeedIncrementMaxMs: Int? = null,
    var seekKeyDownSkipAmountMs: Long? = null,
    var closeToLiveEdgeThresholdMs: Long = 5000L,
    var liveEdgeThresholdMs: Long = 15000L,
    var bufferForPlaybackMs: Int? = null,
    var bufferForPlaybackAfterRebufferMs: Int? = null,
    var maxBufferByteSize: Int? = null,
    var minDurationForQualityIncreaseMs: Int? = null,
    var bitrateHistoryDurationMs: Int? = null,
    var minDurationToRetainAfterDiscardMs: Int? = null,
    var bandwidthFraction: Float? = null,
    var minTimeBetweenBufferReevaluationMs: Long? = null,
    var bufferTargetDurationMultiplier: Int? = null,
    var shouldUseBAMTrackSelectionLogic: Boolean? = null,
    var useBamMediaCodecVideoRenderer: Boolean = false,
    var useBAMRenderersFactory: Boolean = true,
    var minUHDCompressionRatio: Int = 2,
    var textRendererType: String? = null,
    var enableTunneledVideoPlayback: Boolean? = null,
    var enableBufferCounter: Boolean = false,
    var HDCPFailureRetryLimit: Int = 1,
    var decoderFailureRetryLimit: Int = 0,
    var decoderRetryDelayMs: Long = 1000L,
    var audioFailureRetryLimit: Int = 1,
    var audioFailureRetryDelayMs: Long = 500L,
    var revertPlaybackQualityRestrictionsDelayMs: Long = 5000L,
    var sessionRestartTimeoutRetryLimit: Int = 2,
    var connectTimeoutMs: Long = 10000L,
    var readTimeoutMs: Long = 10000L,
    var writeTimeoutMs: Long = 10000L,
    var completionTimeoutMs: Long = 0L,
    var maxVideoFrameRate: Int = 2_147_483_647,
    var minimumSampleSize: Int = 3,
    var maximumSampleSize: Int = 150,
    var highConfidenceSampleSize: Int = 20,
    var minimumRequestSize: Long = 5_000L,
    var minRequestDurationMs: Long = 5L,
    var maximumSampleAgeMs: Long = 60_000L,
    var excessiveBufferingTimeoutS: Int = 90,
    var excessiveAdBufferingTimeoutS: Int = 10,
    var excessiveDiscontinuityBufferingTimeoutMs: Long = 20_000L,
    var startupPlaybackErrorRetryLimit: Int = 0,
    var playbackErrorRetryLimit: Int = 0,
    var startupPlaybackErrorRetryDelayMs: Long = 0L,
    var playbackErrorRetryLimitRetryDelayMs: Long = 0L,
    var clearRetryCountersAfterPlaybackDurationSeconds: Int = 120,
    var debugQoE: Boolean = false,
    var allowChunklessPreparation: Boolean = true,
    var mediaStuckErrorEnabled: Boolean = true,
    var mediaStuckCheckFrequencyMs: Long = 3000L,
    var mediaStuckFailedCheckBeforeError: Int = 3,
    var mediaStuckErrorConsiderVideoBuffer: Boolean = true,
    var mediaStuckErrorConsiderAudioBuffer: Boolean = true,
    var mediaStuckErrorConsiderTimeline: Boolean = true,
    var adsBookmarkPositionCorrectionMs: Long = 15000L,
    var qoEMaxErrorLength: Int = 128,
    var wrapMediaSourceForAds: Boolean = false,
    var openMeasurementSdkEnabled: Boolean = false,
    var determineRoutedAudioDevice: Boolean = true,
    var shouldUseDrmSessionForClearVideo: Boolean = false,
    var constrainAudioChannelCountToMobileDeviceCapabilities: Boolean = false,
    var disableSpatialization: Boolean = false,
    var enableMp4aAlternativePlaylistParsing: Boolean = true,
    var destroyMediaSession: Boolean = false,
    var interstitialLoadErrorMaxRetryCount: Int? = null,
    var allowHDR10Plus: Boolean = false,
    var pqmGroupId: String? = null,
    var pcsConfigJson: String? = null,
    var preventReprepare: Boolean = false,
    var awaitUserInteractionAfterOnStop: Boolean? = true,
    var errorMinCreationDifferenceMs: Int = 0,
    var experiments: Map<String, String>? = null,
) {
    /** The indices of the rules that matched, nested as the rules are (see [StreamConfigResolver]). */
    internal val matchedRulesIndices = MatchedRuleIndices()

    /** The keys of the rules that matched, in the order they were applied. */
    val matchedRuleNames: MutableList<String> = mutableListOf()

    // Appends without checking for an existing entry, so a name added twice is listed twice.
    fun addMatchedRuleName(name: String) {
        matchedRuleNames.add(name)
    }

    /**
     * Sets each field that the rule names to the rule's value, read as the field's type (rule values
     * come as JSON strings, numbers or booleans). The rule's own keys and names of no field are passed
     * over.
     */
    fun applyRule(rule: Map<String, Any>) {
        // Later rules applied to the same config overwrite fields set by earlier ones, so the
        // order of applyRule calls decides the final values.
        rule.forEach { (name, value) ->
            if (name in RULE_KEYS) return@forEach
            // The lookup is an exact, case-sensitive match against the Java field names, so a rule
            // key must be spelled like the property, for example "HDCPFailureRetryLimit".
            val field = StreamConfig::class.java.declaredFields.find { it.name == name } ?: return@forEach
            // Kotlin properties are backed by private fields, so reflective writes need access
            // enabled first.
            field.isAccessible = true
            // This writes the backing field directly rather than going through the property
            // setter, and conversion errors from ruleValue propagate out of applyRule.
            field.set(this, ruleValue(field.type, value))
        }
    }

    // Converts through the string form, so a JSON number or a numeric string is accepted for any
    // numeric field.
    private fun ruleValue(type: Class<*>, value: Any): Any = when (type) {
        // Only the text "true", in any letter case, gives true; any other value such as "yes" or 1
        // gives false.
        Boolean::class.javaPrimitiveType, Boolean::class.javaObjectType -> value.toString().toBoolean()
        // Going through BigDecimal lets values like "3.0" or 1e3 parse; the fraction is dropped,
        // so 3.7 becomes 3, and non-numeric text throws NumberFormatException.
        Int::class.javaPrimitiveType, Int::class.javaObjectType -> value.toString().toBigDecimal().toInt()
        Long::class.javaPrimitiveType, Long::class.javaObjectType -> value.toString().toBigDecimal().toLong()
        Float::class.javaPrimitiveType, Float::class.javaObjectType -> value.toString().toFloat()
        // Any other type, such as the experiments map, receives the rule value unchanged.
        String::class.java -> value.toString()
        else -> value
    }

    // With the default of 0 this is false; a negative value also disables it.
    fun enableErrorCreationComparison(): Boolean = errorMinCreationDifferenceMs > 0

    // The default limit of 0 leaves this off until a rule raises it.
    fun enablePlaybackErrorRetry(): Boolean = playbackErrorRetryLimit > 0

    fun enableRecoverableAudioFailureRetry(): Boolean = audioFailureRetryLimit > 0

    fun enableRecoverableDecoderErrorRetry(): Boolean = decoderFailureRetryLimit > 0

    // The default limit of 1 makes this true out of the box.
    fun enableRecoverableHDCPErrorRetry(): Boolean = HDCPFailureRetryLimit > 0

    // The default limit of 0 makes this false until a rule raises it.
    fun enableStartupPlaybackErrorRetry(): Boolean = startupPlaybackErrorRetryLimit > 0

    // Int.MAX_VALUE means no frame rate limit
    val maxVideoFrameRateOrNull: Float?
        get() = if (maxVideoFrameRate == 2_147_483_647) null else maxVideoFrameRate.toFloat()

    // Gives a pair only when both bitrates are set, for example low 500 and default 2000 give
    // (500, 2000); if either is null the result is null.
    fun startUpBitrate(): Pair<Int, Int>? {
        return lowStartupBitrateKbps?.let { low ->
            defaultStartupBitrateKbps?.let { default ->
                low to default
            }
        }
    }

    // This is true unless the BAM video renderer is on with a compression ratio other than 2. With
    // the defaults (renderer off) it is true, while the renderer on with ratio 4 gives false.
    fun useDolbyOptimizedBuffer() =
        (useBamMediaCodecVideoRenderer && minUHDCompressionRatio == 2) || !useBamMediaCodecVideoRenderer

    // applyRule skips these names, so a rule's structure is never written into a field.
    private companion object {
        /** The keys that make up a rule rather than name a field: see Rule.kt. */
        val RULE_KEYS = setOf("matcher", "matcherList", "rules")
    }
}
