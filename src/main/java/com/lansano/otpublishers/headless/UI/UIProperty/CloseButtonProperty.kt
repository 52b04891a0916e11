package com.lansano.otpublishers.headless.UI.UIProperty

import android.view.View

/**
 * The preference center's close control: an icon, a button, or a text link (showAsText); hidden when the
 * configuration has none.
 */
class CloseButtonProperty {
    var visibility: Int = View.VISIBLE
    var showAsText: Boolean = false
    var closeIconProperty: AccessibilityTextProperty = AccessibilityTextProperty()
    var buttonProperty: ButtonProperty = ButtonProperty()
}
