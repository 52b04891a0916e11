/*
 * Holds nullable background, action and text color strings plus a nullable dark-content flag, and
 * can be serialized by Moshi and parcelled.
 */
package com.solrotix.image.selector.model

import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class TitleBarData(
  val backgroundColor: String?,
  val actionColor: String?,
  val darkContent: Boolean?,
  val textColor: String?
) : Parcelable
