package com.lansano.otpublishers.headless.UI.UIProperty

import android.view.View

/** A configured link: its text, address, what a screen reader says for it, how it is drawn and its visibility. */
class LinkProperty {
    var url: String? = null
    var voiceOverText: String? = null
    var visibility: Int = View.GONE
    var linkTextProperty: TextProperty = TextProperty()
    var linkStyleProperty: LinkStyleProperty = LinkStyleProperty()

    fun linkStyle(): LinkStyleProperty = linkStyleProperty
}
