/*
 * Concrete paywall provider over an SDK Session, which is wrapped as a DefaultEspnSessionApi for
 * the base class. Its Builder collects override strings, a currency whitelist and a listener,
 * copies them onto a new provider and only then connects it, so they are in place while the
 * service is built. createView builds the view from a second component over the raw session and
 * hands it a ServicePurchaseDelegate made from this provider.
 */
package com.fentatia.paywall

import android.app.Activity
import android.content.Context
import com.calvetra.config.strings.StringKeyOverrideStrings
import com.fentatia.paywall.dagger.DaggerGooglePaywallComponent
import com.fentatia.paywall.dagger.PaywallComponent
import com.fentatia.paywall.dagger.PaywallModule
import com.fentatia.paywall.delegates.json.BamJsonDelegate
import com.fentatia.paywall.interaction.PaywallInteractor
import com.fentatia.paywall.model.dagger.DaggerGooglePaywallComponent as DaggerPaywallViewComponent
import com.fentatia.paywall.model.dagger.PaywallModule as PaywallViewModule
import com.jalnovo.sdk.Session
import com.jalnovo.sdk.plugin.PluginInitializationException
import com.solrotix.dss.core.session.DefaultEspnSessionApi
import com.solrotix.dss.core.session.EspnSessionApi

class FentatiaPaywallProvider constructor(private val bamSdkSession: Session) : AbstractPaywallProvider(DefaultEspnSessionApi(bamSdkSession)) {

    /**
     * Read by createView, which throws while it is still null; the Builder sets it before
     * connecting.
     */
    var listener: FentatiaPaywallListener? = null

    /**
     * The module takes the SDK session behind the session API.
     */
    override fun getComponent(activity: Activity, bamSdkSession: EspnSessionApi): PaywallComponent {
        return DaggerGooglePaywallComponent.builder()
                .paywallModule(PaywallModule(activity, bamSdkSession.bamSession))
                .build()
    }

    /**
     * The older paywall view, presented over this provider's paywall service and reporting to the
     * builder's listener; call it after connect.
     */
    fun createView(): FentatiaPaywallView {
        // Both checks run before any component is built, so a missing activity or listener throws
        // before anything is created.
        val host = activity ?: throw IllegalStateException("Paywall needs an Activity to create its view")
        val paywallListener = listener ?: throw IllegalStateException("Paywall needs a listener to create its view")
        val component = DaggerPaywallViewComponent.builder()
            .paywallModule(PaywallViewModule(host, bamSdkSession))
            .build()
        // Override strings set on the provider take priority; the component's defaults are used
        // only when none were set.
        val overrideStrings = stringKeyOverrideStrings ?: component.getStringKeyOverrides()
        val viewHelper = component.getPaywallViewHelper()
        val view = FentatiaPaywallView(host)
        // Injects by hand, with providers that return the instances already built, so the view
        // shares the same strings and helper as the interactor and presenter.
        FentatiaPaywallView_MembersInjector.create({ overrideStrings }, { viewHelper }).injectMembers(view)
        val metrics = host.resources.displayMetrics
        // This one object fills both delegate parameters of the interactor.
        val delegate = ServicePurchaseDelegate(this)
        val interactor = PaywallInteractor(host, "base64k", paywallListener.jsonProvider,
            BamJsonDelegate(metrics.densityDpi, metrics.density, component.getVendorSkuJsonKey(), overrideStrings),
            delegate, delegate, overrideStrings, paywallListener.currencyWhitelist)
        view.listener = paywallListener
        view.presenter = BamPaywallPresenter(view.pawallPresenterView, viewHelper, interactor)
        return view
    }

    /**
     * Its fields are public vars, set directly or through the chained with overloads, each of
     * which returns the builder.
     */
    class Builder(var session: Session) {
        var stringKeyOverrideStrings: StringKeyOverrideStrings? = null
        var currencyWhitelist: Set<String>? = null
        var listener: FentatiaPaywallListener? = null

        fun with(overrideStrings: StringKeyOverrideStrings) = apply {
            this.stringKeyOverrideStrings = overrideStrings
        }

        fun with(currencyWhitelist: Set<String>?) = apply {
            this.currencyWhitelist = currencyWhitelist
        }

        fun with(listener: FentatiaPaywallListener) = apply {
            this.listener = listener
        }

        @Throws(PluginInitializationException::class)
        fun connect(activity: Activity): FentatiaPaywallProvider = FentatiaPaywallProvider(session ?: throw IllegalStateException("BAM SDK Session cannot be null")).apply {
            this@Builder.stringKeyOverrideStrings?.let {
                setOverrideStrings(it)
            }

            setCurrencyWhitelist(this@Builder.currencyWhitelist)
            listener = this@Builder.listener

            connectToPaywall(activity)
        }

        /**
         * No strings, whitelist or listener are copied here; the headless provider gets only a
         * redemption delegate.
         */
        fun connectHeadless(context: Context): FentatiaPaywallProvider = FentatiaPaywallProvider(session).apply {
            connectHeadless(context)
        }
    }
}
