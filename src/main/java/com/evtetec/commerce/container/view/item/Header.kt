/*
 * Parcelable header display settings; every field has a default, so Header() is valid.
 */
package com.evtetec.commerce.container.view.item

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.ColorRes
import kotlinx.parcelize.Parcelize

@Parcelize
data class Header(
    val pages: Int = 0,
    val imageUrl: String? = null,
    val dismissible: Boolean = false,
    val imageResource: String? = null,
@ColorRes
   val backgroundColorResource: Int? = null): Parcelable
