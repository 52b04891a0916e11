package com.evtetec.dmp.media3

import androidx.annotation.VisibleForTesting
import androidx.media3.common.C
import androidx.media3.common.Format
import androidx.media3.common.MimeTypes
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.source.TrackGroupArray
import androidx.media3.exoplayer.trackselection.MappingTrackSelector
import java.util.Locale

@UnstableApi
internal class AudioOnlyTrackSelector(
    private val options: AudioOnlyTrackSelectorOptions,
) {
    // Holds languages whose formats get the suppressed support value (5).
    // Entries are compared against the format language lowercased with Locale.ROOT.
    var suppressedLanguages: List<String> = emptyList()

    companion object {
        // DISABLE and KEEP name the Boolean results of shouldDisableAtmos, so true means the Atmos
        // format gets support value 5.
        private const val DISABLE = true
        private const val KEEP = false
    }

    /**
     * For an Atmos format, sets the support value 5 if Atmos should be disabled, or marks it as
     * handled if the options allow and force Atmos support.
     */
    private fun applyAtmosOverride(
        formatSupports: Array<IntArray>,
        groupIndex: Int,
        formatIndex: Int,
        hasAtmosOnlyGroup: Boolean,
    ) {
        when {
            shouldDisableAtmos(hasAtmosOnlyGroup) -> {
                // Disabling wins over forcing: when shouldDisableAtmos is true, the force branch
                // is never reached even if forceAtmosSupport is set.
                formatSupports[groupIndex][formatIndex] = 5
            }
            // Forcing only applies when Atmos is allowed; with allowAtmos false the format keeps
            // its original support value.
            options.allowAtmos() && options.forceAtmosSupport() -> {
                val support = formatSupports[groupIndex][formatIndex]
                // Handled format with primary decoder support, keeping the adaptive and tunneling bits.
                formatSupports[groupIndex][formatIndex] =
                    (support and 0x20) or (support and 0x18 or 4) or 0x80
            }
            else -> {
                // Left intentionally blank. This means the format support override is not modified.
            }
        }
    }

    @VisibleForTesting
    internal fun isAtmos(format: Format): Boolean {
        // 16 channels marks an Atmos format.
        return format.channelCount == 16 ||
            // EAC3-JOC is the mime
            format.sampleMimeType.equals(MimeTypes.AUDIO_E_AC3_JOC, ignoreCase = true) ||
            // A codecs value of "ec+3" also marks an Atmos format.
            format.codecs.equals("ec+3", ignoreCase = true)
    }

    /**
     * Returns whether Atmos formats should be disabled, which is the case unless all tracks are Atmos and:
     * - The playback options don't allow for Atmos, or
     * - The device does not have Atmos support.
     */
    @VisibleForTesting
    internal fun shouldDisableAtmos(hasAtmosOnlyGroup: Boolean): Boolean {
        // An all-Atmos set is never disabled, since blanking every audio format would leave
        // nothing playable.
        return when {
            // Tracks are KEPT (false) because all available tracks are Atmos tracks.
            hasAtmosOnlyGroup -> KEEP
            // Tracks need to be DISABLED (true) because the options do not say we should allow Atmos.
            !options.allowAtmos() -> DISABLE
            // Tracks need to be DISABLED (true) unless the device supports Atmos.
            else -> !options.supportsAtmos()
        }
    }

    private fun configureGroupFormatSupportOverrides(
        groups: TrackGroupArray,
        rendererFormatSupport: Array<IntArray>,
    ) {
        // Computed once over all groups of this renderer before any support value is changed, so
        // the overrides below never affect it.
        val hasAtmosOnlyGroup = groups.hasAtmosOnly(::isAtmos)

        for (index in 0 until groups.length) {
            val group = groups[index]
            for (trackIndex in 0 until group.length) {
                val format = group.getFormat(trackIndex)

                // Routing is checked first, so a format the routed device rejects gets 5 even when
                // it is Atmos and Atmos is forced.
                when {
                    // Disable this format if the routed audio device does not support it.
                    !options.routedAudioDeviceSupportsFormat(format) -> {
                        rendererFormatSupport[index][trackIndex] = 5
                    }
                    // We only want to evaluate the support override for atmos tracks.
                    isAtmos(format) -> {
                        applyAtmosOverride(rendererFormatSupport, index, trackIndex, hasAtmosOnlyGroup)
                    }
                    // Any other unmodified format should just skip and keep the default support level.
                    else -> Unit
                }
            }
        }

        // Runs after the routing and Atmos pass, so a suppressed language overwrites any forced
        // Atmos support with 5.
        if (suppressedLanguages.isNotEmpty()) {
            for (index in 0 until groups.length) {
                val group = groups[index]
                for (trackIndex in 0 until group.length) {
                    val format = group.getFormat(trackIndex)
                    // Formats without a language never match and keep their support value; entries
                    // in suppressedLanguages must already be lowercase to match.
                    val language = format.language?.lowercase(Locale.ROOT)
                    if (language != null && suppressedLanguages.contains(language)) {
                        // Bounds are checked here but not in the first pass, which assumes the
                        // support array matches the group shape.
                        if (index < rendererFormatSupport.size &&
                            trackIndex < rendererFormatSupport[index].size
                        ) {
                            rendererFormatSupport[index][trackIndex] = 5
                        }
                    }
                }
            }
        }
    }

    fun configureFormatSupportOverrides(
        mappedTrackInfo: MappingTrackSelector.MappedTrackInfo,
        rendererFormatSupports: Array<Array<IntArray>>,
    ) {
        // Only audio renderers are changed; other renderer types keep their support arrays
        // untouched.
        for (rendererIndex in 0 until mappedTrackInfo.rendererCount) {
            if (mappedTrackInfo.getRendererType(rendererIndex) != C.TRACK_TYPE_AUDIO) {
                continue
            }

            // Renderers with no track groups are skipped.
            val groups = mappedTrackInfo.getTrackGroups(rendererIndex) ?: continue
            val formatSupport = rendererFormatSupports[rendererIndex]
            configureGroupFormatSupportOverrides(groups, formatSupport)
        }
    }
}
