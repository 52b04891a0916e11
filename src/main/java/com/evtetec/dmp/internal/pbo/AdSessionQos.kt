package com.evtetec.dmp.internal.pbo

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * responseCode defaults to 0, so a missing code reads the same as an explicit 0.
 */
@Keep
@JsonClass(generateAdapter = true)
data class AdSessionQos @JvmOverloads constructor(

    val id: String? = null,
    val responseCode: Int = 0,
    val hasSlugs: Boolean? = null,
    val errorMessage: String? = null
)
