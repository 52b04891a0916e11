/*
 * A parcelable condition tree node that can be mapped to JSON; only type is required, and it may
 * also hold a comparator, token, value, one nested condition or a list of children.
 */
package com.evtetec.wizard.model.condition

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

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
