package com.evtetec.webapp.service.api.config.model

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 *  Associates values with light and dark themes.
 *
 *  @param light Value for light mode.
 *  @param dark Value for dark mode.
 *
 */
@Parcelize
@JsonClass(generateAdapter = true)
public data class WebAppPresentationOption(
    val light: String? = null,
    val dark: String? = null
) : Parcelable
