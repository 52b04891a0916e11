/*
 * Exposes one web app instance's WebApp, fragment tag and URL, the three values
 * WebAppInstanceModule reads from intent extras.
 */
package com.evtetec.webapp.core.injection

import com.evtetec.webapp.service.api.config.model.WebApp

@WebAppInstanceScope
internal interface WebAppInstanceSubcomponent {

    val webApp: WebApp

    val webAppFragmentTag: String

    val webAppUrl: String

    interface Builder {
        fun build(): WebAppInstanceSubcomponent
    }
}
