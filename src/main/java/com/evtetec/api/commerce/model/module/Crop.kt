package com.evtetec.api.commerce.model.module

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Only darkUrl may be null or absent; name and url are required.
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class Crop(
    val name: String,
    val url: String,
    val darkUrl: String?
) : Parcelable
