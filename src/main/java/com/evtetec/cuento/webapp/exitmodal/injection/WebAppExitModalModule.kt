/*
 * Wires the exit-modal feature. The handler from WebAppExitModalDependencies is wrapped in an
 * ExitModalBrain. That brain is exposed as a WebAppBrain and also passed to ExitModalCallbacks
 * together with the subcomponent's JSON parser. A fixed map advertises the supported command. The
 * other providers take the brain as a parameter, so it has to be built before they run.
 */
package com.evtetec.cuento.webapp.exitmodal.injection

import com.evtetec.cuento.webapp.exitmodal.ExitModalBrain
import com.evtetec.cuento.webapp.exitmodal.ExitModalCallbacks
import com.evtetec.webapp.core.engine.brains.WebAppBrain
import com.evtetec.webapp.core.engine.callbacks.WebAppCallbacks
import com.evtetec.webapp.core.engine.supports.ConstantWebAppSupports
import com.evtetec.webapp.core.engine.supports.WebAppSupportsProvider
import com.evtetec.webapp.core.injection.WebAppScope
import com.evtetec.webapp.core.injection.WebAppSubcomponent

class WebAppExitModalModule {
    /**
     * Annotated with WebAppScope; the other providers receive this brain as a parameter instead of
     * building their own.
     */
    @WebAppScope
    fun provideExitModalBrainInstance(
        dependencies: WebAppExitModalDependencies
    ): ExitModalBrain {
        return ExitModalBrain(dependencies.webAppExitModalHandler)
    }

    @Suppress("UNUSED")
    fun provideExitModalBrain(exitModalBrain: ExitModalBrain): WebAppBrain {
        // Returns the same object typed as WebAppBrain, so this binding and the callbacks share
        // one brain.
        return exitModalBrain
    }

    fun provideExitModalCallbacks(
        exitModalBrain: ExitModalBrain,
        webAppSubcomponent: WebAppSubcomponent
    ): WebAppCallbacks {
        return ExitModalCallbacks(
            exitModalBrain,
            webAppSubcomponent.jsonParser
        )
    }

    fun provideExitModalWebAppSupports(): WebAppSupportsProvider {
        // The map is read-only and holds one entry: the command name with the value 2. Nothing is
        // added at runtime.
        val commandList = mapOf(
            "openExitModalBetting" to 2
        )
        return ConstantWebAppSupports(commandList)
    }
}
