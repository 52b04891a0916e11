/*
 * A parcelable media source holding only an ad tag and an optional title.
 */
package com.evtetec.player.data

import kotlinx.parcelize.Parcelize

@Parcelize
data class PrestitialMediaSource(
    val adTag: String,
    val title: String?
): MediaSource
