/*
 * A parcelable choice of carousel page indicator: none or a line row.
 */
package com.evtetec.commerce.screen.view.items.screencarousel

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
enum class PageIndicator : Parcelable {
    NONE,
    LINE
}
