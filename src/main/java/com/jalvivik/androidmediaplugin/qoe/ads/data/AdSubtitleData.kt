/*
 * Holds subtitle state: a required visibility flag and an optional language and name.
 */
package com.jalvivik.androidmediaplugin.qoe.ads.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class AdSubtitleData(
  public val subtitleVisibility: Boolean,
  public val playlistSubtitleLanguage: String?,
  public val playlistSubtitleName: String?,
)
