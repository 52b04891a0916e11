/*
 * Wraps a VideoClip together with string id, type and videoId values.
 */
package com.solrotix.fantasy.media

data class VideoObject(val id : String,
                       val type: String,
                       val video: VideoClip,
                       val videoId: String)
