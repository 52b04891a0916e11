package com.lansano.otpublishers.headless.Public.DataModel

import android.graphics.drawable.Drawable

/**
 * The app's own settings for the SDK's screens: the preference center's logo for offline use; none unless the
 * app sets one.
 */
class OTConfiguration {
    var pcLogoDrawable: Drawable? = null

    fun getPcLogo(): Drawable? = pcLogoDrawable
}
