package com.lansano.otpublishers.headless.UI.UIProperty

import android.view.View

/** An icon of a consent screen: its colour, what a screen reader says for it, and its visibility. */
class AccessibilityTextProperty {
    var color: String? = null
    var voiceOverText: String? = null
    var visibility: Int = View.GONE

    fun contentDescription(): String? = voiceOverText
}
