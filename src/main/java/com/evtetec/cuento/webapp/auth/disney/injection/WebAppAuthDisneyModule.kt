/*
 * Wires the Disney auth feature into the web app engine. It advertises the three supported
 * commands, builds the AuthDisneyCommands publisher and AuthDisneyBrain in providers marked
 * @WebAppScope, and exposes them under the generic WebAppCommands and WebAppBrain types. The
 * callbacks wrap the brain together with the subcomponent's JSON parser, so commands from the web
 * app reach the same brain that publishes back through AuthDisneyCommands.
 */
package com.evtetec.cuento.webapp.auth.disney.injection

import android.app.Activity

import com.evtetec.cuento.webapp.auth.disney.AuthDisneyBrain
import com.evtetec.cuento.webapp.auth.disney.AuthDisneyCallbacks
import com.evtetec.cuento.webapp.auth.disney.AuthDisneyCommands
import com.evtetec.cuento.webapp.auth.disney.COMMAND_OPEN_ACCOUNT_DELETION_DISNEY
import com.evtetec.cuento.webapp.auth.disney.COMMAND_OPEN_LOGIN_DISNEY
import com.evtetec.cuento.webapp.auth.disney.COMMAND_PERFORM_LOGOUT_DISNEY
import com.evtetec.webapp.core.engine.brains.WebAppBrain
import com.evtetec.webapp.core.engine.callbacks.WebAppCallbacks
import com.evtetec.webapp.core.engine.commands.WebAppCommands
import com.evtetec.webapp.core.engine.supports.ConstantWebAppSupports
import com.evtetec.webapp.core.engine.supports.WebAppSupportsProvider
import com.evtetec.webapp.core.injection.WebAppScope
import com.evtetec.webapp.core.injection.WebAppSubcomponent

class WebAppAuthDisneyModule {

    // Each supported command is advertised with version 1.
    fun provideAuthDisneyWebAppSupports(): WebAppSupportsProvider = ConstantWebAppSupports(
        mapOf(
            COMMAND_OPEN_LOGIN_DISNEY to 1,
            COMMAND_PERFORM_LOGOUT_DISNEY to 1,
            COMMAND_OPEN_ACCOUNT_DELETION_DISNEY to 1,
        )
    )

    @WebAppScope
    fun provideAuthDisneyCommandsInstance() = AuthDisneyCommands()

    /**
     * Returns the given object unchanged, only upcast. The engine's WebAppCommands binding is
     * therefore whatever publisher instance the brain was built with.
     */
    fun provideAuthDisneyCommands(authDisneyCommands: AuthDisneyCommands): WebAppCommands {
        return authDisneyCommands
    }

    /**
     * Unpacks the dependency bundle into AuthDisneyBrain's constructor in its parameter order; the
     * analytics logger comes from the subcomponent, not the bundle.
     */
    @WebAppScope
    fun provideAuthDisneyBrainInstance(
        authDisneyCommands: AuthDisneyCommands,
        activity: Activity,
        dependencies: WebAppAuthDisneyDependencies,
        webAppSubcomponent: WebAppSubcomponent,
    ) = AuthDisneyBrain(
        authDisneyCommands,
        activity,
        dependencies.identityProvider,
        dependencies.authDisneyCookieRepository,
        dependencies.cookieService,
        dependencies.cookieDomainProvider,
        dependencies.userInfoProvider,
        webAppSubcomponent.analyticsLogger,
    )

    fun provideAuthDisneyBrain(authDisneyBrain: AuthDisneyBrain): WebAppBrain {
        return authDisneyBrain
    }

    /**
     * Carries no scope annotation, so each call creates a new callbacks object, but every one of
     * them forwards to the brain passed in.
     */
    fun provideAuthDisneyCallbacks(
        authDisneyBrain: AuthDisneyBrain,
        webAppSubcomponent: WebAppSubcomponent,
    ): WebAppCallbacks {
        return AuthDisneyCallbacks(authDisneyBrain, webAppSubcomponent.jsonParser)
    }
}
