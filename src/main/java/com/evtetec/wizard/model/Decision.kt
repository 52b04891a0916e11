/*
 * Pairs an action name with an optional condition. It is parcelable and read from JSON through a
 * generated Moshi adapter.
 */
package com.evtetec.wizard.model

import android.os.Parcelable
import com.evtetec.wizard.model.condition.Condition
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class Decision(
    val action: String,
    val condition: Condition? = null
) : Parcelable
