package com.evtetec.dmp

fun PlaybackSession.getSessionState(): PlaybackSessionState {
    return dataSource.sessionState
}

/**
 * Marker for an unknown time; being negative, it cannot be mistaken for a real position.
 */
const val TIME_UNKNOWN = -1L

val PlaybackSession.isReleased: Boolean
    get() { return getSessionState() == PlaybackSessionState.Released }

// More than one audio language whose name is numeric
val PlaybackSession.isMultiView: Boolean
    get() = dataSource.mediaAvailability.audio.languages.count { it.name.toIntOrNull() != null } > 1

/**
 * Replaces the audio language list: a null language clears it to empty rather than keeping the old
 * list.
 */
fun PlaybackSession.setAudioLanguage(language: AudioLanguageInfo) {
    val mediaPreferences = dataSource.mediaPreferences
    setMediaPreferences(mediaPreferences.copy(
        audio = mediaPreferences.audio.copy(
            languages = language.language?.let(::listOf) ?: listOf(),
            hasDescribesVideo = language.hasDescribesVideo,
            hasDialogueEnhancement = language.hasDialogueEnhancement
        )
    ))
}

/**
 * One rendition name drives both the audio name and the caption rendition; smoothSwitch null is
 * stored as given.
 */
fun PlaybackSession.setRenditionName(
    renditionName: String,
    enableCaptions: Boolean,
    smoothSwitch: Boolean? = null
){
    val mediaPreferences = dataSource.mediaPreferences
    val audio = mediaPreferences.audio
    val text = mediaPreferences.timedText
    setMediaPreferences(mediaPreferences.copy(
        audio = audio.copy(
            name = renditionName,
            smoothSwitch = smoothSwitch
        ),
        timedText = text.copy(
            enabled = enableCaptions,
            rendition = renditionName
        )
    ))
}

fun PlaybackSession.setTextLanguage(
    language: TimedTextLanguageInfo?,
) {
    val mediaPreferences = dataSource.mediaPreferences
    // A null language resets all timed text preferences to defaults instead of just disabling
    // captions.
    if (language == null) {
        setMediaPreferences(mediaPreferences.copy(
            timedText = TimedTextPreferencesInfo()
        ))
    } else {
        // Picking a language always turns captions on; a null language code yields an empty list.
        setMediaPreferences(mediaPreferences.copy(
            timedText = mediaPreferences.timedText.copy(
                enabled = true,
                languages = language.language?.let(::listOf) ?: listOf(),
                hasDescribesMusicAndSound = language.hasDescribesMusicAndSound
            )
        ))
    }
}
