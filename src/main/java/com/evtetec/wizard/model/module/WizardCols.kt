/*
 * Column layout with a size and a list of spans, both required in JSON.
 */
package com.evtetec.wizard.model.module

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class WizardCols(
  val size: Int,
  val spans: List<Int>
) : Parcelable
