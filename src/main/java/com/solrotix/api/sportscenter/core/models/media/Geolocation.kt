/*
 * A country and region pair, both nullable, that Moshi can parse and Android can parcel.
 */
package com.solrotix.api.sportscenter.core.models.media

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class Geolocation(
    val country: String?,
    val region: String?,
) : Parcelable
