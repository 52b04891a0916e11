/*
 * Image holding a list of crops, empty when none are given.
 */
package com.evtetec.wizard.model.module

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class WizardImage(
  val crops: List<WizardCrop> = listOf()
) : Parcelable
