/*
 * Whether content is liked and its like count, defaulting to false and zero.
 */
package com.solrotix.api.sportscenter.core.models.media

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class Like(
    val isLiked: Boolean = false,
    val count: Int = 0,
) : Parcelable
