package com.lansano.otpublishers.headless.UI.UIProperty

/** How the links of a consent screen are drawn: underlined unless the configuration turns it off. */
class LinkStyleProperty {
    var underline: Boolean = true
}
