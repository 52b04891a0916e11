/*
 * Audio selection preferences; every field has a default, so a call with no arguments builds a
 * valid instance.
 */
package com.evtetec.dmp.rust

/**
 * smoothSwitch defaults to null, which stays distinct from an explicit true or false.
 */
data class MediaXAudioPreferencesInfo(
    val renditionName: String? = null,
    val languagePriorityList: List<String> = emptyList(),
    val preferDescribesVideo: Boolean = false,
    val preferDialogueEnhancement: Boolean = false,
    val formatPriorityList: List<MediaXAudioFormat> = emptyList(),
    val smoothSwitch: Boolean? = null,
)
