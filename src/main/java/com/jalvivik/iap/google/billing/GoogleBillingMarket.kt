/*
 * Adapts the BillingMarket interface onto a GoogleBillingViewModel, forwarding each purchase,
 * query and cleanup call to it. attach must run first with a FragmentActivity to fetch that view
 * model and set the listener; before then every forwarding method silently does nothing.
 */
package com.jalvivik.iap.google.billing

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.jalvivik.iap.BillingMarket
import com.jalvivik.iap.PurchaseListener
import com.jalvivik.iap.RetryOptions
import com.jalnovo.iap.BaseIAPPurchase

class GoogleBillingMarket(
        val options: RetryOptions = RetryOptions.defaults()
) : BillingMarket {

    /**
     * Stays null until attach, and the safe calls below make any earlier call a no-op.
     */
    private var viewModel: GoogleBillingViewModel? = null

    /**
     * Creates a provider scoped to the activity, so get returns the same view model for that
     * activity; being an internal var, it can be replaced.
     */
    internal var viewModelProvider: (RetryOptions, FragmentActivity)->ViewModelProvider
            = { options, activity ->
        ViewModelProvider(activity, GoogleBillingViewModelFactory(options, activity.application))
    }

    override fun launchPurchase(activity: Activity, sku: String, obfuscatedAccountId: String?) {
        viewModel?.launchPurchase(activity, sku, null, obfuscatedAccountId)
    }

    override fun launchPurchaseWithToken(activity: Activity, sku: String, purchaseToken: String, obfuscatedAccountId: String?) {
        // Same path as launchPurchase, but with the token wrapped in PurchaseToken.
        viewModel?.launchPurchase(activity, sku, PurchaseToken(purchaseToken), obfuscatedAccountId)
    }

    override fun cleanup() {
        viewModel?.clear()
    }

    override fun consumePurchase(baseIAPPurchase: BaseIAPPurchase) {
        viewModel?.consume(baseIAPPurchase)
    }

    override fun acknowledgePurchase(baseIAPPurchase: BaseIAPPurchase) {
        viewModel?.acknowledge(baseIAPPurchase)
    }

    override fun queryProducts(skus: List<String>) {
        viewModel?.queryProducts(skus)
    }

    override fun queryPurchases() {
        viewModel?.queryPurchases()
    }

    /**
     * Any activity other than a FragmentActivity throws IllegalStateException, leaving the
     * previous view model in place.
     */
    override fun attach(activity: Activity, listener: PurchaseListener) {
        when(activity) {
            is FragmentActivity -> {

                val factory = viewModelProvider(options, activity)

                viewModel = factory.get(GoogleBillingViewModel::class.java).apply {
                    setListener(listener)
                }
            }
            else -> throw IllegalStateException("You must use a FragmentActivity.")
        }

    }

    override fun release() {
        viewModel?.release()
    }
}
