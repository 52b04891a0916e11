/*
 * Parcelable display-option state for a target: the selected type, the available verticals and an
 * icon Int.
 */
package com.evtetec.model.core

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DisplayOptionItem(
        val target: String,
        val selectedDisplayOption: DisplayOptionType,
        val verticals: List<DisplayOptionVertical>,
        val icon: Int) : Parcelable
