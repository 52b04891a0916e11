/*
 * Wires the external web-view feature. An ExternalWebViewBrain wraps the host handler. The same
 * brain is exposed as WebAppBrain and passed to ExternalWebViewCallbacks with the subcomponent's
 * JSON parser. A supports map is built from the dependencies, and it is the only output that
 * depends on linkLanguageSupport.
 */
package com.evtetec.cuento.webapp.externalwebview.injection

import com.evtetec.cuento.webapp.externalwebview.COMMAND_OPEN_WEB_VIEW
import com.evtetec.cuento.webapp.externalwebview.ExternalWebViewBrain
import com.evtetec.cuento.webapp.externalwebview.ExternalWebViewCallbacks
import com.evtetec.webapp.core.engine.brains.WebAppBrain
import com.evtetec.webapp.core.engine.callbacks.WebAppCallbacks
import com.evtetec.webapp.core.engine.supports.ConstantWebAppSupports
import com.evtetec.webapp.core.engine.supports.WebAppSupportsProvider
import com.evtetec.webapp.core.injection.WebAppScope
import com.evtetec.webapp.core.injection.WebAppSubcomponent

private const val LINK_LANGUAGE_SUPPORT_KEY = "linkLanguage"

class WebAppExternalWebViewModule {
    /**
     * Annotated with WebAppScope; the WebAppBrain and callbacks providers get this instance as a
     * parameter.
     */
    @WebAppScope
    fun provideExternalWebViewBrainInstance(
        dependencies: WebAppExternalWebViewDependencies
    ): ExternalWebViewBrain {
        return ExternalWebViewBrain(dependencies.webAppExternalWebViewHandler)
    }

    @Suppress("UNUSED")
    fun provideExternalWebViewBrain(externalWebViewBrain: ExternalWebViewBrain): WebAppBrain {
        return externalWebViewBrain
    }

    fun provideExternalWebViewCallbacks(
        externalWebViewBrain: ExternalWebViewBrain,
        webAppSubcomponent: WebAppSubcomponent
    ): WebAppCallbacks {
        return ExternalWebViewCallbacks(
            externalWebViewBrain,
            webAppSubcomponent.jsonParser
        )
    }

    fun provideExternalWebViewWebAppSupports(
        dependencies: WebAppExternalWebViewDependencies
    ): WebAppSupportsProvider {
        // Mutable so the optional key can be added below. With linkLanguageSupport false the
        // result is {openWebView=1}; with true it is {openWebView=1, linkLanguage=1}.
        val commandList = mutableMapOf<String, Int>(
            COMMAND_OPEN_WEB_VIEW to 1
        )
        if (dependencies.linkLanguageSupport) {
            commandList[LINK_LANGUAGE_SUPPORT_KEY] = 1
        }

        return ConstantWebAppSupports(commandList)
    }
}
