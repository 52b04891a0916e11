/*
 * Holds one video's id, watch-event flag, title and duration, plus a mutable list of content URLs
 * that starts empty.
 */
package com.solrotix.fantasy.media

data class VideoClip(val id:Int,
                     val watchEvent: Boolean,
                     val contentURLs: MutableList<String> = mutableListOf(),
                     val title: String,
                     val duration: Int)
