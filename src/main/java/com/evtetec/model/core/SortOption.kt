/*
 * A titled sort value that @Parcelize lets pass through Android Parcels.
 */
package com.evtetec.model.core

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SortOption(
    val title: String,
    val value: String,
) : Parcelable
