package com.evtetec.commerce.screen.view

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

/**
 * Data representing a call to action success screen.
 *
 * @param text the text to display.
 * @param imageUrl an optional image URL (defaults to null).
 * @param toggle any toggle associated with this view (defaults to null).
 */
@Parcelize
data class CallToActionSuccessData(
    val text: String,
    val imageUrl: String? = null,
    override val toggle: String? = null
) : ScreenItem(), Parcelable {

// Public

    override fun viewType(): ScreenItemViewType = ScreenItemViewType.SCREEN_CALL_TO_ACTION_SUCCESS
}
