/*
 * Holds six required video stream properties, and the annotation asks Moshi to generate its
 * adapter.
 */
package com.jalvivik.androidmediaplugin.qoe.ads.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class AdVideoData(
  public val playlistVideoCodec: String,
  public val playlistVideoRange: String,
  public val videoBitrate: Long,
  public val videoAverageBitrate: Long,
  public val playlistResolution: String,
  public val playlistFrameRate: Double,
)
