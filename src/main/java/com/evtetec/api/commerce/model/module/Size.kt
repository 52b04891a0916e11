package com.evtetec.api.commerce.model.module

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * The size of the module
 * Properties
 * [height] The height of the module
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class Size(
        @param:Json(name = "height")
        val height: Int
): Parcelable
