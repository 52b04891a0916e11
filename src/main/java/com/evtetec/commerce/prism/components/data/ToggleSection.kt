/*
 * One option in a toggle's section list: a key, display texts and an optional sku, with a default
 * flag.
 */
package com.evtetec.commerce.prism.components.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ToggleSection(
    val isDefault: Boolean,
    val key: String,
    val titleText: String,
    val subTitleText: String? = null,
    val promoText: String? = null,
    val sku: String? = null
) : Parcelable
