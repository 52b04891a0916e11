package com.evtetec.api.commerce.model.module

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * A missing crops key gives an empty list, but an explicit null is rejected by the adapter; the
 * accessibility caption is optional.
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class Image(
  val crops: List<Crop> = listOf(),
  val accessibilityCaption: String? = null
) : Parcelable
