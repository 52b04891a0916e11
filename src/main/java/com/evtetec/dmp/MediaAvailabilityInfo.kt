package com.evtetec.dmp

/**
 * Information about different types of media that were available to play for a [PlaybackSession].
 */
public data class MediaAvailabilityInfo(
    /** Video Availability Info */
    public val video: VideoAvailabilityInfo,
    /** Audio Availability Info */
    public val audio: AudioAvailabilityInfo,
    /** Timed Text Availability Info */
    public val timedText: TimedTextAvailabilityInfo,
) {
    /** Convenience method to get the currently selected media info. */
    public fun mediaCurrentInfo(): MediaCurrentInfo {
        // Only the first selected language is used; if none is selected, the fields below fall
        // back to empty strings and false.
        val currentAudioInfo = audio.languages.firstOrNull { it.selected }
        val currentTextInfo = timedText.languages.firstOrNull { it.selected }
        // With no formats listed, Av1Sdr is reported even though it was not among the available
        // formats.
        val defaultVideoFormat = video.formats.firstOrNull() ?: VideoFormat.Av1Sdr
        // The audio format is always AacStereo, whatever the selected audio track provides.
        return MediaCurrentInfo(
            video = VideoCurrentInfo(
                format = defaultVideoFormat,
            ),
            audio = AudioCurrentInfo(
                name = currentAudioInfo?.name ?: "",
                language = currentAudioInfo?.language ?: "",
                describesVideo = currentAudioInfo?.hasDescribesVideo ?: false,
                dialogueEnhancement = currentAudioInfo?.hasDialogueEnhancement ?: false,
                format = AudioFormat.AacStereo,
            ),
            timedText = TimedTextCurrentInfo(
                name = currentTextInfo?.name ?: "",
                language = currentTextInfo?.language ?: "",
                describesMusicAndSound = currentTextInfo?.hasDescribesMusicAndSound ?: false,
            ),
        )
    }
}
