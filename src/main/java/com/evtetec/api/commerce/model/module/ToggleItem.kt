package com.evtetec.api.commerce.model.module

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * An item in a toggle selection group.
 *
 * Properties:
 * [identifier] A string identifier for this toggle option.
 * [title] The title of the item.
 * [sku] The SKU associated with this item.
 * [subtitle] An optional subtitle for this item.
 * [promo] An optional promotion.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class ToggleItem(
    val identifier: String,
    val title: String,
    val sku: String,
    val subtitle: String? = null,
    val promo: String? = null
): Parcelable
