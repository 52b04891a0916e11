package com.solrotix.watchsdk

import android.view.View
import android.webkit.WebView
import android.widget.ProgressBar
import com.solrotix.auth.adobe.core.AdobeAuthorizationState
import com.solrotix.watchsdk.data.LoginState
import com.solrotix.watchsdk.data.ProviderLoginStatus
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single

/**
 * The app's entry to the watch SDK's TV-provider (MVPD) sign-in: whether a provider is linked,
 * paired with the in-home authentication flag, the provider picker page, provider management and
 * sign-out.
 *
 * The provider sign-in service that the watch SDK talks to is out of reach in this build, so this
 * is a plain stand-in: the SDK never reports itself initialized, no provider is ever linked, and
 * every status it gives is [ProviderLoginStatus.LoggedOut] without in-home authentication.
 */
class WatchSdkService {

    // No provider sign-in can be made here, so the status is always signed out and not in-home
    // authenticated.
    private fun currentLoginStatus(): Pair<ProviderLoginStatus, Boolean> = ProviderLoginStatus.LoggedOut to false

    /**
     * Whether the watch SDK has started. It can't start without the sign-in service, so this is
     * false.
     */
    fun initialized(): Single<Boolean> = Single.just(false)

    /**
     * The provider login status, given only once the SDK has started; until then it completes
     * empty and callers fall back to their own default.
     */
    fun providerLoginStatus(): Maybe<ProviderLoginStatus> =
        initialized()
            .filter { it }
            .map { currentLoginStatus().first }

    /**
     * The provider login status with the in-home authentication flag, read once.
     */
    fun loginStatusOnce(): Single<Pair<ProviderLoginStatus, Boolean>> = Single.fromCallable(::currentLoginStatus)

    /**
     * The provider login state: LoggedIn with the linked provider's affiliate data, or LoggedOut.
     */
    fun loginStateChanges(): Observable<LoginState> =
        loginStatusOnce()
            .map { (status, _) ->
                when (status) {
                    is ProviderLoginStatus.LoggedIn -> LoginState.LoggedIn(status.providerName)
                    is ProviderLoginStatus.LoginSuccessful -> LoginState.LoggedIn(status.affiliatedData)
                    ProviderLoginStatus.LoggedOut -> LoginState.LoggedOut
                }
            }
            .toObservable()

    /**
     * Signs out of the linked provider and gives the status afterwards. No provider is linked, so
     * there is nothing to end and the status is signed out.
     */
    fun signOut(): Single<Pair<ProviderLoginStatus, Boolean>> = Single.fromCallable(::currentLoginStatus)

    /**
     * The provider authorization state. The defaults describe a signed-out session, which is the
     * only state here.
     */
    fun getAuthenticatedProvider(): Single<AdobeAuthorizationState> = Single.fromCallable { AdobeAuthorizationState() }

    /**
     * Whether a provider is linked, from the login status.
     */
    fun isProviderAuthenticated(): Single<Boolean> =
        loginStatusOnce().map { (status, _) -> status !is ProviderLoginStatus.LoggedOut }

    /**
     * Opens the linked provider's account management; true when it was opened. There is no
     * provider account to manage here, so nothing opens.
     */
    fun launchProviderManagement(): Single<Boolean> = Single.just(false)

    /**
     * Shows the provider picker in [webView] and reports the login status as the user signs in.
     * The picker page comes from the sign-in service, which is out of reach: nothing is loaded, the
     * progress bar is hidden and the current (signed-out) status is reported once.
     */
    fun loadVideoDistributorsPage(
        webView: WebView,
        progressBar: ProgressBar
    ): Observable<Pair<ProviderLoginStatus, Boolean>> =
        Observable.fromCallable {
            progressBar.visibility = View.GONE
            currentLoginStatus()
        }
}
