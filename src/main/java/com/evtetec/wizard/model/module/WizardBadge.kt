/*
 * Four nullable badge strings, each defaulting to null, that Moshi reads from JSON and Android can
 * parcel.
 */
package com.evtetec.wizard.model.module

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class WizardBadge(
    val icon: String? = null,
    val title: String? = null,
    val style: String? = null,
    val background: String? = null
) : Parcelable
