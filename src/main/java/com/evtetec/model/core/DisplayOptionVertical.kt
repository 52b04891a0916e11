/*
 * Pairs a display label with its DisplayOptionType value so it can travel as an Android
 * Parcelable.
 */
package com.evtetec.model.core

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DisplayOptionVertical(val text: String, val value: DisplayOptionType) : Parcelable
