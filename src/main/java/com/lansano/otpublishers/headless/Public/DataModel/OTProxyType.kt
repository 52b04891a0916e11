package com.lansano.otpublishers.headless.Public.DataModel

import java.net.URL

/** A request of the SDK's screens that may go through the app's proxy domain, with its address. */
sealed class OTProxyType(val url: URL) {
    /** The preference center's logo. */
    class PCLogo(url: URL) : OTProxyType(url)
}
