/*
 * Holds optional embargo and expiration date strings, parcelable and mapped to JSON. Its toString
 * also shows the embargo value split at its first T.
 */
package com.solrotix.api.sportscenter.core.models.media

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class VideoTimeRestrictions(
    val embargoDate: String? = null,
    val expirationDate: String? = null,
) : Parcelable {
    /**
     * A limit of 2 splits only at the first T, so aTbTc gives [a, bTc]. A value with no T gives
     * one part, and embargoDateTime then prints null.
     */
    override fun toString(): String {
        // Date and time parts, only when the embargo date holds a "T" separator
        val embargoDateTime = if (embargoDate.isNullOrEmpty()) null
                else Regex("T").split(embargoDate, 2).toTypedArray().takeIf { it.size > 1 }
        return "MediaTimeRestrictions(embargoDate=$embargoDate, expirationDate=$expirationDate, embargoDateTime=${embargoDateTime?.toList()})"
    }
}
