package com.evtetec.mediaplayer.cast

import android.app.Application

/**
 * Contains bindings required for Chromecast integration
 */
class ChromecastMediaServiceModule {

    /**
     * Returns a new [ChromecastMediaRouter] instance
     */
    fun provideChromecastMediaRouter(application: Application) =
        ChromecastMediaRouter(application)
}
