/*
 * Builds the purchase and redemption objects behind a paywall and passes most operations on to a
 * PaywallService. connectToPaywall stores the activity, then builds four things in order: the
 * subclass's component, a purchase delegate over that component's market, a redemption delegate
 * over the session's purchase plugin and a receipt cache, and finally the service with the
 * currency whitelist. The whitelist is read only while the service is built, so
 * setCurrencyWhitelist must run before connecting. connectHeadless builds only the redemption
 * delegate, so resolveTempAccess is the only method here that works after it alone.
 */
package com.fentatia.paywall

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import com.calvetra.config.strings.StringKeyOverrideStrings
import com.fentatia.paywall.dagger.PaywallComponent
import com.fentatia.paywall.purchase.BamPurchaseDelegate
import com.fentatia.paywall.purchase.PurchaseAcknowledger
import com.fentatia.paywall.purchase.PurchaseActivator
import com.fentatia.paywall.purchase.PurchaseDelegate
import com.fentatia.paywall.redemption.CalvetraRedemptionDelegate
import com.fentatia.paywall.redemption.FentatiaReceiptCache
import com.fentatia.paywall.redemption.RedemptionDelegate
import com.fentatia.paywall.service.PaywallService
import com.fentatia.paywall.service.ServiceEvent
import com.jalvivik.iap.IapProduct
import com.jalvivik.iap.ProrationMode
import com.jalnovo.iap.BaseIAPPurchase
import com.jalnovo.sdk.plugin.PluginInitializationException
import com.jalnovo.sdk.purchase.dss.DssPurchaseApi
import com.solrotix.dss.core.session.EspnSessionApi
import com.solrotix.dss.purchase.IntervalUpdateCoroutine
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import io.reactivex.Observable
import kotlin.collections.toSet

@Instrumented
abstract class AbstractPaywallProvider(private val bamSdkSession: EspnSessionApi) : PaywallProvider, PurchaseAcknowledger, PurchaseActivator {

    /**
     * Both delegates are set by initPaywall, and redemptionDelegate also by connectHeadless;
     * reading either before that throws UninitializedPropertyAccessException.
     */
    private lateinit var purchaseDelegate: PurchaseDelegate
    private lateinit var redemptionDelegate: RedemptionDelegate
    /**
     * Built only by connectToPaywall, so every method that forwards to it throws if called before
     * connecting.
     */
    lateinit var paywallService: PaywallService

    /**
     * Null means the service gets no whitelist.
     */
    private var currencyWhitelist: Set<String>? = null

    protected var stringKeyOverrideStrings: StringKeyOverrideStrings? = null

    /**
     * Kept from connectToPaywall; restoreDeviceReceiptsInBackground refuses to run while it is
     * null, and subclasses use it as their host.
     */
    protected var activity: Activity? = null

    fun setCurrencyWhitelist(currencyWhitelist: Set<String>?) {
        this.currencyWhitelist = currencyWhitelist
    }

    fun setOverrideStrings(stringKeyOverrideStrings: StringKeyOverrideStrings) {
        this.stringKeyOverrideStrings = stringKeyOverrideStrings
    }

    override fun getPurchaseEvents(): Observable<ServiceEvent> = paywallService.serviceEvents

    override fun getClickEvents(): Observable<View> = paywallService.clickEvents

    fun getFocusChangeEvents(): Observable<View> = paywallService.focusChangeEvents

    override fun disconnectFromPaywall() {
    }

    override fun connectToPaywall(activity: Activity) {
        this.activity = activity
        initPaywall(activity)
    }

    private fun initPaywall(activity: Activity) {
        LogInstrumentation.d(TAG, "INIT PAYWALL VIEW")
        val component = getComponent(activity, bamSdkSession)

        purchaseDelegate = BamPurchaseDelegate(component.getMarket())

        // A missing or wrong-typed purchase plugin stops setup here with
        // PluginInitializationException, leaving paywallService unset.
        val api = bamSdkSession.getPluginApi(DssPurchaseApi::class.java) as? DssPurchaseApi
            ?: throw PluginInitializationException("The purchase plugin is not initialized")
        val purchaseApi = IntervalUpdateCoroutine(api)
        val receiptCache = FentatiaReceiptCache(activity, bamSdkSession)
        redemptionDelegate = CalvetraRedemptionDelegate(purchaseApi, receiptCache)

        // A fresh copy, so later changes to the passed set do not reach the service.
        val whitelist = currencyWhitelist?.toSet()
        paywallService = PaywallService(activity, "base64k", component, purchaseDelegate, redemptionDelegate, whitelist)
    }

    /**
     * Prepares redemption only, with no activity and no PaywallService.
     */
    fun connectHeadless(context: Context) {
        // Here a missing or wrong-typed plugin fails at the cast itself, not with
        // PluginInitializationException.
        val api = bamSdkSession.getPluginApi(DssPurchaseApi::class.java) as DssPurchaseApi
        val purchaseApi = IntervalUpdateCoroutine(api)
        val receiptCache = FentatiaReceiptCache(context, bamSdkSession)
        redemptionDelegate = CalvetraRedemptionDelegate(purchaseApi, receiptCache)
    }

    fun restore() {
        paywallService.restore()
    }

    fun resolveTempAccess() {
        redemptionDelegate.restoreFromTempAccess()
    }

    /**
     * Called once for each connectToPaywall; its market feeds the purchase delegate, and the
     * component itself goes to the service.
     */
    abstract fun getComponent(activity: Activity, jalviVikSession: EspnSessionApi): PaywallComponent

    override fun restoreDeviceReceiptsInBackground() {
        // run returns restore()'s Unit, which is non-null, so the elvis throw fires only when no
        // activity was stored.
        activity?.run {
            restore()
        }?: throw IllegalStateException("Paywall needs an Activity to restore device receipts")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        paywallService.handleActivityResult(requestCode, resultCode, data)
    }

    fun cleanUp() {
        paywallService.cleanUp()
    }

    override fun purchase(product: IapProduct) {
        paywallService.purchase(product)
    }

    override fun consumePurchase(purchase: BaseIAPPurchase) {
        paywallService.consumePurchase(purchase)
    }

    fun switchPlan(product: IapProduct, oldSku: String, purchase: BaseIAPPurchase, prorationMode: ProrationMode = ProrationMode.IMMEDIATE) {
        paywallService.switchPlan(product, oldSku, purchase, prorationMode)
    }

    fun queryProducts(skus: List<String>) {
        paywallService.queryProducts(skus)
    }

    override fun acknowledgePurchase(purchase: BaseIAPPurchase) {
        paywallService.acknowledgePurchase(purchase)
    }

    override fun activatePurchase(purchase: BaseIAPPurchase) {
        paywallService.activatePurchase(purchase)
    }

    companion object {
        private const val TAG = "FentaTiaPaywallProvider"
    }
}
