/*
 * Reads one web app instance's WebApp, fragment tag and URL from the intent extras Bundle, using
 * the ARGUMENT_ keys from WebAppMviModule.kt. Each provider calls requireNotNull, so a missing key
 * throws IllegalArgumentException.
 */
package com.evtetec.webapp.core.injection

import android.os.Build
import android.os.Bundle
import com.evtetec.dependencyinjection.IntentExtras
import com.evtetec.webapp.service.api.config.model.WebApp

internal class WebAppInstanceModule {

    @WebAppInstanceScope
    @Suppress("DEPRECATION")
    fun provideWebApp(
        @IntentExtras bundle: Bundle,
    ): WebApp = requireNotNull(
        value = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // From TIRAMISU on, the class-typed overload is used; the untyped call below is
            // deprecated there, which the method's Suppress silences.
            bundle.getParcelable(ARGUMENT_WEB_APP, WebApp::class.java)
        } else {
            bundle.getParcelable<WebApp>(ARGUMENT_WEB_APP)
        },
    )

    @WebAppInstanceScope
    fun provideWebAppFragmentTag(
        @IntentExtras bundle: Bundle,
    ): String = requireNotNull(
        value = bundle.getString(
            ARGUMENT_WEB_APP_FRAGMENT_TAG,
        ),
    )

    @WebAppInstanceScope
    fun provideWebAppUrl(
        @IntentExtras bundle: Bundle,
    ): String = requireNotNull(
        value = bundle.getString(
            ARGUMENT_WEB_APP_URL,
        ),
    )
}
