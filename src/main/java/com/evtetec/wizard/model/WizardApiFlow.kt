/*
 * Holds a wizard flow as lists of screens and decisions, both empty by default. It is parcelable
 * and read from JSON.
 */
package com.evtetec.wizard.model

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class WizardApiFlow(
    val screens: List<WizardApiScreen> = emptyList(),
    val decisions: List<Decision> = emptyList()
) : Parcelable
