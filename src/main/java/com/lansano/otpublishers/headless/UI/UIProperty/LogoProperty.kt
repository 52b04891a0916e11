package com.lansano.otpublishers.headless.UI.UIProperty

import android.view.View

/** The preference center's logo: its image address, what a screen reader says for it, and its visibility. */
class LogoProperty {
    var url: String? = null
    var voiceOverText: String? = null
    var visibility: Int = View.GONE

    fun logoUrl(): String? = url

    fun contentDescription(): String? = voiceOverText
}
