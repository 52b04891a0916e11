/*
 * A parcelable, JSON-mapped condition node that can nest one condition or a list of them; only
 * type lacks a default, and conditions defaults to empty.
 */
package com.evtetec.api.commerce.model

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class Condition(
        val comparator: Comparator? = null,
        val condition: Condition? = null,
        val conditions: List<Condition> = emptyList(),
        val token: String? = null,
        val type: Type,
        val value: String? = null
) : Parcelable
