/*
 * One audio language option, with its selection state, variant flags and offered formats.
 */
package com.evtetec.dmp.rust

data class MediaXAudioLanguageInfo(
    val name: String,
    val language: String?,
    val hasDescribesVideo: Boolean,
    val hasDialogueEnhancement: Boolean,
    val selected: Boolean,
    val formats: List<MediaXAudioFormat>,
)
