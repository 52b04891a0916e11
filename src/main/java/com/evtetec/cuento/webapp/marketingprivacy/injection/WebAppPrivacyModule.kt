/*
 * Wires the privacy feature into the web app engine. PrivacyBrain is built from
 * WebAppPrivacyDependencies, then handed out both as a WebAppBrain and inside PrivacyCallbacks, so
 * both can receive the same instance.
 */
package com.evtetec.cuento.webapp.marketingprivacy.injection

import com.evtetec.cuento.webapp.marketingprivacy.COMMAND_OPEN_DO_NOT_SELL_FORM
import com.evtetec.cuento.webapp.marketingprivacy.PrivacyBrain
import com.evtetec.cuento.webapp.marketingprivacy.PrivacyCallbacks
import com.evtetec.webapp.core.engine.brains.WebAppBrain
import com.evtetec.webapp.core.engine.callbacks.WebAppCallbacks
import com.evtetec.webapp.core.engine.supports.ConstantWebAppSupports
import com.evtetec.webapp.core.engine.supports.WebAppSupportsProvider
import com.evtetec.webapp.core.injection.WebAppScope

class WebAppPrivacyModule {

    /**
     * The scope annotation is what lets the brain and callback providers share one PrivacyBrain
     * within a web app scope.
     */
    @WebAppScope
    fun providePrivacyBrainInstance(
        dependencies: WebAppPrivacyDependencies
    ): PrivacyBrain =
        PrivacyBrain(
            dependencies.privacyHandler,
            dependencies.privacyConfiguration
        )

    fun providePrivacyBrain(privacyBrain: PrivacyBrain): WebAppBrain = privacyBrain

    fun providePrivacyCallbacks(
        privacyBrain: PrivacyBrain
    ): WebAppCallbacks = PrivacyCallbacks(
        privacyBrain
    )

    /**
     * Advertises the do-not-sell command; the key must equal the string PrivacyCallbacks compares
     * against, or the command is advertised but ignored.
     */
    fun providePrivacyWebAppSupports(): WebAppSupportsProvider =
        ConstantWebAppSupports(mapOf(
            COMMAND_OPEN_DO_NOT_SELL_FORM to 1
        ))
}
