package com.evtetec.api.commerce.model

import android.os.Parcelable
import com.evtetec.api.conditionevaluator.model.Condition
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * A decision within a [Flow].
 *
 * @property action the action to take, given as a string.
 * @property condition optional [Condition] attached to the [action]; `null` when none is given.
 *
 * @see Screen
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class Decision(val action: String, val condition: Condition? = null) : Parcelable
