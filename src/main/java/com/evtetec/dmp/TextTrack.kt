package com.evtetec.dmp

/**
 * A track of timed text (subtitles/captions)
 */
data class TextTrack(
    val id: Int,
    val uri: String,
    val name: String,
    val language: String?,
    val isDefault: Boolean,
    val autoSelect: Boolean,
    val isForced: Boolean,
    val characteristics: String,
    val isVisible: Boolean,
    val isCc: Boolean,
    val isSdh: Boolean
)
