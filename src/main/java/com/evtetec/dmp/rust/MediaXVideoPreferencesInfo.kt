/*
 * Holds a list of video formats in priority order, which is empty by default.
 */
package com.evtetec.dmp.rust

data class MediaXVideoPreferencesInfo(val formatPriorityList: List<MediaXVideoFormat> = listOf())
