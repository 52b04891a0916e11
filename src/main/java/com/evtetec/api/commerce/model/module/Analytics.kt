/*
 * Immutable value with an optional page name, for Moshi and parcels.
 */
package com.evtetec.api.commerce.model.module

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class Analytics(val pageName: String?) : Parcelable
