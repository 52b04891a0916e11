package com.fentatia.paywall

import android.app.Activity
import android.content.Context
import com.calvetra.config.strings.StringKeyOverrideStrings
import com.fentatia.paywall.dagger.DaggerGooglePaywallComponent
import com.fentatia.paywall.dagger.PaywallComponent
import com.fentatia.paywall.dagger.PaywallModule
import com.jalnovo.sdk.Session
import com.solrotix.dss.core.session.DefaultEspnSessionApi
import com.solrotix.dss.core.session.EspnSessionApi

class FentatiaPaywallProvider constructor(bamSdkSession: Session) : AbstractPaywallProvider(DefaultEspnSessionApi(bamSdkSession)) {

    /**
     * The module takes the SDK session behind the session API.
     */
    override fun getComponent(activity: Activity, bamSdkSession: EspnSessionApi): PaywallComponent {
        return DaggerGooglePaywallComponent.builder()
                .paywallModule(PaywallModule(activity, bamSdkSession.bamSession))
                .build()
    }

    class Builder(var session: Session) {
        var stringKeyOverrideStrings: StringKeyOverrideStrings? = null
        var currencyWhitelist: Set<String>? = null

        fun with(overrideStrings: StringKeyOverrideStrings) = apply {
            this.stringKeyOverrideStrings = overrideStrings
        }

        fun with(currencyWhitelist: Set<String>?) = apply {
            this.currencyWhitelist = currencyWhitelist
        }

        /**
         * Override strings and the whitelist are applied before connectToPaywall, which reads the
         * whitelist during setup.
         */
        fun connect(activity: Activity): FentatiaPaywallProvider = FentatiaPaywallProvider(session ?: throw IllegalStateException("BAM SDK Session cannot be null")).apply {
            stringKeyOverrideStrings?.let {
                setOverrideStrings(it)
            }

            // A null whitelist is passed through and clears any earlier value.
            setCurrencyWhitelist(this@Builder.currencyWhitelist)

            connectToPaywall(activity)
        }

        /**
         * The result has no paywallService; use it only for redemption calls such as
         * resolveTempAccess.
         */
        fun connectHeadless(context: Context): FentatiaPaywallProvider = FentatiaPaywallProvider(session).apply {
            connectHeadless(context)
        }
    }
}
