/*
 * Holds optional light-mode and dark-mode title bar data that Moshi can serialize and Android can
 * parcel.
 */
package com.solrotix.image.selector.model

import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class TitleBarColors(val lightMode: TitleBarData?, val darkMode: TitleBarData?) : Parcelable
