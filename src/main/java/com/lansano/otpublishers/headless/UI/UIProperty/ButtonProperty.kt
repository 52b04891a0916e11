package com.lansano.otpublishers.headless.UI.UIProperty

import android.view.View

/**
 * A configured button of the preference center: its text, colours, corner radius, font and position (below 10
 * above the purposes, from 10 in the footer; 0 when the configuration gives none); hidden unless configured. On TV
 * a focused row styled as a button takes its focus colours.
 */
class ButtonProperty {
    var text: String? = null
    var textColor: String? = null
    var backgroundColor: String? = null
    var borderColor: String? = null
    var borderRadius: String? = null
    var position: Int = 0
    var visibility: Int = View.GONE
    var fontProperty: FontProperty = FontProperty()
    var focusBackgroundColor: String? = null
    var focusTextColor: String? = null
    // "true" while the button is there to be used (the TV banner's close control).
    var enabledValue: String? = null

    /** What a screen reader says for the button: its text. */
    fun contentDescription(): String? = text
}
