/*
 * Holds timed-text preferences; with no arguments it is disabled, with no rendition and no
 * languages.
 */
package com.evtetec.dmp.rust

data class MediaXTimedTextPreferencesInfo(
    val enabled: Boolean = false,
    val renditionName: String? = null,
    val languagePriorityList: List<String> = listOf(),
    val preferDescribesMusicAndSound: Boolean = false
)
