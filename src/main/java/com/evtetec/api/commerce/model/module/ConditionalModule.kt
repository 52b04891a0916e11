/*
 * Pairs a Module and variant identifier with the Condition, carried in JSON as availableWhen.
 */
package com.evtetec.api.commerce.model.module

import android.os.Parcelable
import com.evtetec.api.conditionevaluator.model.Condition
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class ConditionalModule(
    val module: Module,
    val variantIdentifier: String,
    @Json(name = "availableWhen") val condition: Condition
) : Parcelable
