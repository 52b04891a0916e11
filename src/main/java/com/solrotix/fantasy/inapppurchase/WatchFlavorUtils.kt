/*
 * Wraps a lazily built dependency component and its SDK session to expose the HTTP client, cookie
 * manager, an access token, a cached zip code, a session refresh, subscription screens and a
 * purchase-method label. The component is created on first use, and every other member reads from
 * it or from the session it supplies. A refresh keeps one in-flight sync or logout in the shared
 * disposable, dropping the previous one before starting the next. The zip-code stream is kept in a
 * field that is cleared when a lookup yields nothing, so a later access fetches again.
 */
package com.solrotix.fantasy.inapppurchase

import android.app.Application
import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import android.util.Log
import com.jalnovo.sdk.Session
import com.jalnovo.sdk.orchestration.common.Session as SessionInfo
import com.fentatia.sdk4.subscription.SubscriptionProvider
import com.solrotix.fantasy.ESPNFantasyApplication
import com.solrotix.fantasy.inapppurchase.dagger.BamApplicationComponent
import com.solrotix.fantasy.inapppurchase.dagger.BamApplicationModule
import com.solrotix.fantasy.inapppurchase.dagger.DaggerBamApplicationComponent
import com.solrotix.fantasy.inapppurchase.paywall.FantasyPaywallMutationContextProvider
import com.solrotix.fantasy.inapppurchase.paywall.PaywallContextAdapter
import com.solrotix.fantasy.inapppurchase.paywall.PaywallMutatationContextProvider
import com.solrotix.fantasy.inapppurchase.paywall.PaywallMutationHelper
import com.evtetec.paywall.paywall.subscriptions.SubscriptionsActivity
import com.solrotix.fantasy.inapppurchase.subscriptions.model.SupportCodeDialog
import com.solrotix.fantasy.util.NavigationUtil
import com.solrotix.utilities.CrashlyticsHelper
import com.solrotix.utilities.LogHelper
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.schedulers.Schedulers
import java.net.CookieManager
import okhttp3.OkHttpClient

private const val TAG = "WatchFlavorUtils"

/**
 * Compared case-insensitively against the url passed to manageSubscriptions, together with
 * TYPE_LINK_ESPN_PLUS.
 */
private const val TYPE_MANAGE_SUBSCRIPTIONS = "espnffl://x-callback-url/showManageSubscriptions"
/**
 * Labels returned by getSubscriptionProvider.
 */
private const val PURCHASE_METHOD_IN_APP = "in-app purchase"
private const val PURCHASE_METHOD_WEB = "web purchase"
private const val TYPE_LINK_ESPN_PLUS = "espnffl://x-callback-url/showLinkESPNAccount"

/**
 * BAM SDK helpers for the watch flavor: session, zip code, subscriptions and account linking.
 */
object WatchFlavorUtils {

    private var observableZipCode: Single<String>? = null

    /**
     * Built once, on first access to any member that needs it, from the application singleton;
     * client and cookieManager re-read it on each access rather than caching their own copies.
     */
    val bamComponent: BamApplicationComponent by lazy {
        DaggerBamApplicationComponent.builder()
                .bamApplicationModule(BamApplicationModule(ESPNFantasyApplication.getSingleton() as Application))
                .build()
    }

    val client: OkHttpClient
        get() = bamComponent.client

    val cookieManager: CookieManager
        get() = bamComponent.cookieManager

    val bamSession: Session by lazy { bamComponent.bamSdkSession }

    /**
     * blockingGet blocks the calling thread until the token arrives; any exception thrown while
     * fetching it is turned into null.
     */
    val bamAccessToken: String?
        get() = runCatching { bamSession.sessionToken.blockingGet() }.getOrNull()

    /**
     * A cached stream of the zip code gleaned from the BAM SDK.  We cache this, so that we don't
     * actually fetch the location info more times than we have to.
     *
     * @return [Single] for the last used zip code
     */
    val zipCode: Single<String>?
        get() {
            // After a successful non-empty lookup, the field keeps the cached Single, so later
            // callers share the one result without another fetch.
            if (observableZipCode == null) {
                // doOnSuccess and the error branch both clear the field but still emit a value, ""
                // in the error case. A caller holding this Single keeps replaying that value, and
                // the next access to zipCode builds a fresh chain. Example: the first lookup
                // yields no zip code, so the caller gets "", the field becomes null, and the next
                // access queries the session again.
                observableZipCode = bamSdkSessionLocation
                        .map { sessionInfo -> sessionInfo.location.zipCode ?: "" }
                        .doOnSuccess { if (it.isEmpty()) observableZipCode = null }
                        .onErrorResumeNext { throwable ->
                            CrashlyticsHelper.log(throwable.message)
                            observableZipCode = null
                            Single.just("")
                        }
                        .cache()
            }
            return observableZipCode
        }

    /**
     * Each access creates a new Single: the session is fetched on the io scheduler and delivered
     * on the main thread.
     */
    private val bamSdkSessionLocation: Single<SessionInfo>
        get() = bamSession.session
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

    /**
     * Bam Sdk SSO. Called when a OneID token is refreshed, refreshes Disney tokens on BAM service and the BAM SDK
     *
     */
    @Suppress("CheckResult")
    fun refreshBamSession() {
        LogHelper.i(TAG, "Refreshing Disney ID token on BAM Service")

        val userEntitlementManager: UserEntitlementManager? = bamComponent.userEntitlementManager

        // Disposes any sync or logout still running from an earlier refresh, so only the newest
        // result is logged; the field is then reset to a fresh empty disposable.
        if (!disposable.isDisposed) {
            disposable.dispose()
            disposable = Disposables.empty()
        }

        // When the component supplies no entitlement manager, nothing is started and the
        // disposable stays empty.
        if (userEntitlementManager != null) {
            if (UserManager.getInstance().isLoggedIn) {
                LogHelper.d(TAG, "User logged in sync subscriptions")

                // The two-argument callback receives either the synced subscriptions or an error;
                // the return below leaves only this callback.
                disposable = userEntitlementManager
                        .syncSubscriptions()
                        .subscribe(fun(subscriptions, throwable) {
                            if (throwable != null) {
                                // Log that the account link failed
                                Log.w(TAG, "Unable to link account with BAM sdk after OneID token refresh", throwable)
                                return
                            }

                            // Succeeded
                            Log.i(TAG, "Successfully re-synced subscriptions on OneID token refresh ${subscriptions.size}")
                        })
            } else {
                Log.d(TAG, "Log out BAM Session")

                // Runs when no user is logged in, so the session is reset rather than synced.
                disposable = userEntitlementManager
                        .logoutBamSession()
                        .subscribe(
                                { Log.d(TAG, "BAM Session now anonymous") },
                                { throwable -> LogHelper.e(TAG, "Failed to logout BAM Session", throwable) })
            }
        }
    }

    /**
     * Launches the Manage Subscriptions page or the ESPN account link dialog, depending on the url.
     */
    fun manageSubscriptions(context: Context, url: String, navMethod: String) {
        // A url that matches neither constant does nothing.
        when {
            TYPE_MANAGE_SUBSCRIPTIONS.equals(url, true) -> // Start up the manage subscriptions page
                NavigationUtil.startActivityWithDefaultAnimation(context, Intent(context, SubscriptionsActivity::class.java))
            TYPE_LINK_ESPN_PLUS.equals(url, true) -> {
                // The cast fails at runtime if getInstance returns a type that does not implement
                // PaywallMutatationContextProvider.
                val paywallMutationContextProvider = FantasyPaywallMutationContextProvider
                        .getInstance() as PaywallMutatationContextProvider

                val paywallMutationHelper = PaywallMutationHelper(null, paywallMutationContextProvider)

                // A new adapter is built on every link request; the false argument and navMethod
                // are passed straight to showAccountLinkDialog.
                val builder = PaywallContextAdapter
                        .Builder(context, paywallMutationHelper, bamComponent.userEntitlementManager)

                val adapter = builder.build()
                adapter.showAccountLinkDialog(navMethod, false)
            }
        }
    }

    fun showSupportCodeDialog(label: String, context: FragmentActivity) {
        SupportCodeDialog.newInstance(label).show(context.supportFragmentManager, "")
    }

    /**
     * Reads the entitlement manager from the component on each call, so the label reflects the
     * provider held at that moment.
     */
    fun getSubscriptionProvider(): String {
        val provider = bamComponent.userEntitlementManager

        // A null provider and any provider type not listed below both report "Not Applicable";
        // only FENTATIA counts as a web purchase.
        return when (provider.subscriptionProvider) {
            null -> "Not Applicable"
            is SubscriptionProvider.FENTATIA -> PURCHASE_METHOD_WEB
            is SubscriptionProvider.APPLE,
            is SubscriptionProvider.GOOGLE,
            is SubscriptionProvider.ROKU,
            is SubscriptionProvider.SAMSUNG,
            is SubscriptionProvider.OTHER -> PURCHASE_METHOD_IN_APP
            else -> "Not Applicable"
        }
    }

    /**
     * Shared by successive refreshBamSession calls; it starts as an empty, undisposed Disposable,
     * so the first refresh disposes and replaces it before subscribing.
     */
    private var disposable: Disposable = Disposables.empty()
}
