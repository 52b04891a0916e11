package com.evtetec.purchase

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Analytics information carried by [CommerceTelxContext].
 *
 * @property startLocation name of the starting location/page in analytics
 * @property type analytics type
 * @property meterRemaining remaining meter count (if available)
 * @property editorialExclusive editorial exclusivity of the content
 */
@Parcelize
data class CommerceAnalytics(
  val startLocation: String,
  val type: String,
  val meterRemaining: Int? = null,
  val editorialExclusive: EditorialExclusive = EditorialExclusive.UNKNOWN,
  val customData: Map<String, String>? = null,
  val loggedIn: Boolean = false,
) : Parcelable
