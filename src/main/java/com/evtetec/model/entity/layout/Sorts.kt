/*
 * Pairs a query name with its sort options, made Parcelable through @Parcelize.
 */
package com.evtetec.model.entity.layout

import android.os.Parcelable
import com.evtetec.model.core.SortOption
import kotlinx.parcelize.Parcelize

@Parcelize
data class Sorts(
    val queryName: String,
    val sortOptions: List<SortOption>
) : Parcelable
