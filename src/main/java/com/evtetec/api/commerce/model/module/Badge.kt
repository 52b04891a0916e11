/*
 * Immutable value holding one required icon string, for Moshi and parcels.
 */
package com.evtetec.api.commerce.model.module

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class Badge(val icon: String) : Parcelable
