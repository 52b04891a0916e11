package com.evtetec.dmp.internal.pbo

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * All fields have defaults, so JSON missing any of them still yields an instance.
 */
@Keep
@JsonClass(generateAdapter = true)
data class AdSession @JvmOverloads constructor(

    val id: String = "",
    val getPodUrl: String? = null,
    val programRolloverUrl: String? = null,
    val getPauseUrl: String? = null


)
