/*
 * Backs the account-link screen. Texts come from TranslationManager keys, the image URL from
 * AccountLinkConfig, and linking from UserEntitlementManager. setView stores the view that async
 * results go to. retrieveImageAsset and linkAccount add their subscriptions to one
 * CompositeDisposable, which stop disposes. Tracking calls pass a previous-page label derived from
 * the navMethod field.
 */
package com.solrotix.fantasy.inapppurchase.nudge

import android.support.annotation.DrawableRes
import com.solrotix.fantasy.analytics.trackAccountLinkActionEvent
import com.solrotix.fantasy.analytics.trackAccountLinkFullTakeoverEvent
import com.solrotix.fantasy.inapppurchase.TranslationManager
import com.solrotix.fantasy.inapppurchase.UserEntitlementManager
import com.solrotix.fantasy.inapppurchase.UserManager
import com.solrotix.fantasy.lm.R
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import timber.log.Timber
import javax.inject.Inject

open class AccountLinkPresenter @Inject constructor(private val translationManager: TranslationManager,
                                                    private val userEntitlementManager: UserEntitlementManager,
                                                    private val userManager: UserManager,
                                                    private val accountLinkConfig: AccountLinkConfig)
    : AccountLinkContract.Presenter {

    /**
     * Nullable, so results that arrive before setView are dropped by the safe calls.
     */
    private var view: AccountLinkContract.View? = null

    private val TAG = "AccountLinkPresenter"

    /**
     * Once stop disposes this, anything added later is disposed at once, so the presenter cannot
     * be reused after stop.
     */
    private val disposables = CompositeDisposable()

    /**
     * Read by getPreviousPage; an empty value selects the story paywall label.
     */
    private var navMethod: String = ""
    private var isNudge: Boolean = false

    override fun setView(accountLinkView: AccountLinkContract.View) {
        view = accountLinkView
    }

    override fun getHeadlineText(): String? {
        return translationManager.getTranslation("iap.Link_Title")
    }

    override fun getBodyText(): String? {
        return translationManager.getTranslation("iap.Link_Text_Phone")
    }

    /**
     * Logged-in users get the link-my-account label; everyone else gets the set-up-account label.
     */
    override fun getPrimaryCtaText(): String? {
        if (isLoggedIn()) {
            return translationManager.getTranslation("iap.Link_My_Account")
        }
        return translationManager.getTranslation("iap.Setup_Account")
    }

    override fun getSecondaryCtaText(): String? {
        return translationManager.getTranslation("iap.Setup_Later")
    }

    @DrawableRes
    override fun getImageResource(): Int {
        return R.drawable.account_link_image
    }

    /**
     * Errors, including a missing handsetURL, are only logged, and the view gets no callback.
     */
    override fun retrieveImageAsset() {
        disposables.add(retrieveObservable()
                .subscribe({ imagePath ->
                    Timber.d("Image URL retrieved: %s", imagePath)
                    view?.onImageAssetRetrieved(imagePath)
                }, { e -> Timber.e(e, "Error retrieving URL.") }))
    }

    override fun isLoggedIn(): Boolean {
        return userManager.isLoggedIn()
    }

    /**
     * The returned disposable joins the others, so stop also cancels an unfinished link request.
     */
    override fun linkAccount(navMethod: String?) {
        disposables.add(userEntitlementManager.getAccountLinkDisposable(view, navMethod,
                isNudge, getPreviousPage()))
    }

    override fun trackView(navMethod: String?, isNudge: Boolean) {
        trackAccountLinkFullTakeoverEvent(navMethod, getPreviousPage())
    }

    /**
     * The boolean marks setup (true here) versus skip (false in trackSkipAction).
     */
    override fun trackSetupAction(navMethod: String?) {
        trackAccountLinkActionEvent(navMethod, true, getPreviousPage())
    }

    override fun trackSkipAction(navMethod: String?) {
        trackAccountLinkActionEvent(navMethod, false, getPreviousPage())
    }

    override fun stop() {
        if (!disposables.isDisposed) {
            disposables.dispose()
        }
    }

    private fun retrieveObservable(): Observable<String> {
        return accountLinkConfig.getHandsetUrl()
    }

    /**
     * There are 2 possible pages that we sent the user to the account linking full screen paywall from
     * 1. Story Paywall
     * 2. Settings Page
     */
    private fun getPreviousPage(): String {
        // Matches case-insensitively: "settings" gives "Settings"; anything else, including "",
        // gives the story paywall label.
        return if ("Settings".equals(navMethod, true)) "Settings" else "ESPN+ Story Paywall"
    }
}
