/*
 * Wires the bet account link feature. One BetAccountLinkBrain is built from the host's
 * dependencies and a BetAccountLinkCommands. It is exposed as a WebAppBrain and also passed to the
 * callbacks, which route web commands into it. The commands object is exposed as WebAppCommands,
 * and a supports provider advertises the two command names the callbacks accept.
 */
package com.evtetec.webapp.cuento.betaccountlink.injection

import com.evtetec.webapp.core.engine.brains.WebAppBrain
import com.evtetec.webapp.core.engine.callbacks.WebAppCallbacks
import com.evtetec.webapp.core.engine.commands.WebAppCommands
import com.evtetec.webapp.core.engine.supports.ConstantWebAppSupports
import com.evtetec.webapp.core.engine.supports.WebAppSupportsProvider
import com.evtetec.webapp.core.injection.WebAppScope
import com.evtetec.webapp.core.injection.WebAppSubcomponent
import com.evtetec.webapp.cuento.betaccountlink.BetAccountLinkBrain
import com.evtetec.webapp.cuento.betaccountlink.BetAccountLinkCallbacks
import com.evtetec.webapp.cuento.betaccountlink.BetAccountLinkCommands

/**
 * These names serve both as the supports map keys and as the values BetAccountLinkCallbacks
 * matches, so renaming one changes both.
 */
const val COMMAND_OPEN_BET_ACCOUNT_LINK: String = "openBetAccountLink"
const val COMMAND_OPEN_BET_ACCOUNT_UNLINK: String = "openBetAccountUnlink"

class WebAppBetAccountLinkModule {
    @WebAppScope
    fun provideBetAccountLinkBrainInstance(
        dependencies: WebAppBetAccountLinkDependencies,
        commands: BetAccountLinkCommands,
    ): BetAccountLinkBrain =
        BetAccountLinkBrain(
            dependencies.betAccountLinkHandler,
            commands,
            dependencies.onUpdateLinkStatus
        )

    fun provideWebAppBrain(betAccountLinkBrain: BetAccountLinkBrain): WebAppBrain = betAccountLinkBrain

    @WebAppScope
    fun provideBetAccountLinkCommands(): BetAccountLinkCommands = BetAccountLinkCommands()

    fun provideWebAppCommands(betAccountLinkCommands: BetAccountLinkCommands): WebAppCommands =
        betAccountLinkCommands

    fun provideBetAccountLinkCallbacks(
        betAccountLinkBrain: BetAccountLinkBrain,
        webAppSubcomponent: WebAppSubcomponent
    ): WebAppCallbacks {
        return BetAccountLinkCallbacks(betAccountLinkBrain, webAppSubcomponent.jsonParser)
    }

    fun provideBetAccountLinkWebAppSupports(): WebAppSupportsProvider {
        // Both commands are advertised with this same value.
        val webAppSupportsInt = 1
        val commandSupportedMap = mapOf(
            COMMAND_OPEN_BET_ACCOUNT_LINK to webAppSupportsInt,
            COMMAND_OPEN_BET_ACCOUNT_UNLINK to webAppSupportsInt
        )
        return ConstantWebAppSupports(commandSupportedMap)
    }
}
