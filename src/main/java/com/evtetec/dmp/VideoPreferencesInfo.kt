/*
 * Holds a list of video formats, which is empty unless one is given.
 */
package com.evtetec.dmp

data class VideoPreferencesInfo(
    val formatPriorityList: List<VideoFormat> = emptyList(),
)
