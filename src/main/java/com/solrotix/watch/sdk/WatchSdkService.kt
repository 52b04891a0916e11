package com.solrotix.watch.sdk

import android.view.View
import android.webkit.WebView
import android.widget.ProgressBar
import com.solrotix.watch.sdk.data.EspnProviderLoginStatus
import com.solrotix.watch.sdk.data.LoginData
import io.reactivex.Observable

/**
 * The watch SDK's TV-provider (MVPD) login as the TV login and TV account screens use it: the
 * provider's login page in a web view, and whether a provider account is linked.
 *
 * The provider sign-in service that the watch SDK talks to is out of reach in this build, so this
 * is a plain stand-in: no provider account is ever linked, and every status it gives is signed out.
 */
class WatchSdkService {

    // No provider login can be made here, so the status is always signed out.
    private fun currentLoginStatus(): EspnProviderLoginStatus = EspnProviderLoginStatus(isLoggedIn = false, affiliatedData = null)

    /**
     * The login status: whether a provider account is linked, with its affiliate data when it is.
     */
    fun observeLoginStatus(): Observable<EspnProviderLoginStatus> = Observable.fromCallable(::currentLoginStatus)

    /**
     * Shows the provider's login page in [webView] and reports the login data, paired with the
     * in-home authentication flag, as the user logs in. The page comes from the sign-in service,
     * which is out of reach: nothing is loaded, the progress bar is hidden and the current
     * (signed-out) data is reported once.
     */
    fun checkAccessEntitlementFlow(
        webView: WebView,
        progressBar: ProgressBar
    ): Observable<Pair<LoginData, Boolean>> =
        Observable.fromCallable {
            progressBar.visibility = View.GONE
            val status = currentLoginStatus()
            val loginData = status.affiliatedData
                ?.takeIf { status.isLoggedIn }
                ?.let { LoginData.LoggedIn(it) }
                ?: LoginData.LoggedOut
            loginData to false
        }
}
