package com.evtetec.mediaplayer.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Video player gesture settings
 *
 * @param enable whether or not a user can use gestures to seek.
 * @param jumpSeconds The amount of seconds to jump ahead/back when performing gestures.
 */
@Parcelize
data class GestureSetting(
    val enable: Boolean = false,
    val jumpSeconds: Int = 10
): Parcelable
