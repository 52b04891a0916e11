package com.evtetec.api.commerce.model

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * A flow, made of a collection of [Screen] instances and a collection of [Decision] instances.
 *
 * @property screens the [Screen]s of this flow; empty by default. See [Screen].
 * @property decisions the [Decision]s of this flow; empty by default. See [Decision].
 *
 * @see Screen
 * @see Decision
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class Flow(val screens: List<Screen> = emptyList(), val decisions: List<Decision> = emptyList()) : Parcelable
