package com.lansano.otpublishers.headless.UI.UIProperty

import com.lansano.otpublishers.headless.UI.Helper.BottomSheetHelper

/**
 * The vendor list's UI as the detail sheets read it, held in the vendor-detail header x so that
 * com.google.gson.internal.c.f merges it: a its background colour, b and c its back button's colour and
 * screen-reader text, e its details description text and f its title (VendorUIFactory fills them).
 */
typealias VendorListUiProperty = x

val x.backgroundColor: String?
    get() = a

val x.backButtonProperty: AccessibilityTextProperty
    get() = AccessibilityTextProperty().also {
        it.color = b
        it.voiceOverText = c
    }

val x.detailsSummaryDescriptionTextProperty: TextProperty
    get() = e.toTextProperty()

/** A configured text: c its colour, b_3 its alignment as the configuration names it, a.b its font size, e its text. */
fun c.toTextProperty(): TextProperty = TextProperty().also {
    it.text = e
    it.textColor = c
    it.textAlignment = BottomSheetHelper.getTextAlignment(b_3)
    it.fontProperty.fontSize = a.b
}
