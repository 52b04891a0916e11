/*
 * Immutable value holding one required url, for Moshi and Android parcels.
 */
package com.evtetec.api.commerce.model.module

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class Action(val url: String) : Parcelable
