package com.lansano.otpublishers.headless.UI.Helper

import android.graphics.Color
import android.widget.TextView

/** Text colours of the SDK's screens. */
object TextColorHelper {
    /** Colours a link with the configured link colour. */
    @JvmStatic
    fun setLinkTextColor(textView: TextView, color: String) {
        textView.setTextColor(Color.parseColor(color))
    }
}
