package com.evtetec.api.commerce.model

import android.os.Parcelable
import com.evtetec.api.commerce.model.module.Analytics
import com.evtetec.api.commerce.model.module.Image
import com.evtetec.api.commerce.model.module.Module
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * A screen of a [Flow], made of a list of [Module]s.
 *
 * @property analytics the [Analytics] of this screen. See [Analytics]
 * @property id the identifier of this screen.
 * @property modules the collection of [Module]s to display in this screen.
 * @property showsCloseButton whether the close button should be displayed; `false` by default.
 * @property backgroundImage optional background [Image].
 *
 * @see Module
 * @see Flow
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class Screen(val analytics: Analytics, val id: String, @Json(name = "modules") val modules: List<Module>,
                  val showsCloseButton: Boolean = false,
                  val backgroundImage: Image?) : Parcelable
