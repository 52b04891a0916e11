/*
 * Holds timed text preferences; the defaults leave it disabled, with no rendition name and no
 * language priorities.
 */
package com.evtetec.dmp

public data class TimedTextPreferencesInfo(
    val enabled: Boolean = false,
    val renditionName: String? = null,
    val languagePriorityList: List<String> = emptyList(),
    val preferDescribesMusicAndSound: Boolean = false
)
