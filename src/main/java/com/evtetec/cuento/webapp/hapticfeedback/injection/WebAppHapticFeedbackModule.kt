/*
 * Wires haptic feedback into the web app's Dagger graph. It declares support for the haptic
 * command, provides one brain per WebAppScope and exposes it as a WebAppBrain, and builds the
 * callbacks around that same brain. Because the instance is scoped, commands handled by the
 * callbacks emit on the same brain that is bound as WebAppBrain.
 */
package com.evtetec.cuento.webapp.hapticfeedback.injection

import com.evtetec.cuento.webapp.hapticfeedback.COMMAND_PERFORM_HAPTIC_FEEDBACK
import com.evtetec.cuento.webapp.hapticfeedback.HapticFeedbackBrain
import com.evtetec.cuento.webapp.hapticfeedback.HapticFeedbackCallbacks
import com.evtetec.webapp.core.engine.brains.WebAppBrain
import com.evtetec.webapp.core.engine.callbacks.WebAppCallbacks
import com.evtetec.webapp.core.engine.supports.ConstantWebAppSupports
import com.evtetec.webapp.core.engine.supports.WebAppSupportsProvider
import com.evtetec.webapp.core.injection.WebAppScope
import com.evtetec.webapp.core.injection.WebAppSubcomponent
import dagger.Module
import dagger.Provides

@Module
class WebAppHapticFeedbackModule {

    @Provides
    fun provideHapticFeedbackWebAppSupports(): WebAppSupportsProvider {
        return ConstantWebAppSupports(
            mapOf(
                COMMAND_PERFORM_HAPTIC_FEEDBACK to 1
            )
        )
    }
    @Provides
    fun provideHapticFeedbackBrain(hapticFeedbackBrain: HapticFeedbackBrain): WebAppBrain {
        return hapticFeedbackBrain
    }

    /**
     * Scoped so that the WebAppBrain binding and the callbacks share one instance within the
     * scope.
     */
    @Provides
    @WebAppScope
    fun provideHapticFeedbackBrainInstance(): HapticFeedbackBrain {
        return HapticFeedbackBrain()
    }

    @Provides
    fun provideHapticFeedbackCallbacks(
        hapticFeedbackBrain: HapticFeedbackBrain,
        webAppSubcomponent: WebAppSubcomponent
    ): WebAppCallbacks {
        return HapticFeedbackCallbacks(
            hapticFeedbackBrain, webAppSubcomponent.jsonParser
        )
    }
}
