/*
 * Carries a minimum and a maximum year as a Parcelable value generated by Parcelize.
 */
package com.evtetec.model.core

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class YearRange(
    val min: Int,
    val max: Int
) : Parcelable
