/*
 * Connects an identity provider to a WebView. It publishes user info through the commands, copies
 * login cookies into the cookie service for every configured domain, and emits FireWebViewEvent
 * values on eventSubject so the page reloads or loads a callback URL. attach sets up two streams
 * on the identity state: one for user info at start and on account updates, and one for changes in
 * logged-in status. openLoginDisney sets isPerformingLogin so the status stream skips its own
 * update while the login flow runs validateResult and updateUserState itself. Logout and account
 * deletion are one-shot calls whose errors are logged.
 */
package com.evtetec.cuento.webapp.auth.disney

import android.app.Activity
import com.evtetec.Cookie
import com.evtetec.CookieDomain
import com.evtetec.CookieService
import com.evtetec.cuento.webapp.auth.disney.models.CookieDomainProvider
import com.evtetec.cuento.webapp.auth.disney.models.LaunchLoginEvent
import com.evtetec.cuento.webapp.auth.disney.models.LaunchLogoutEvent
import com.evtetec.cuento.webapp.auth.disney.models.LoginErrorEvent
import com.evtetec.cuento.webapp.auth.disney.models.LoginEvent
import com.evtetec.cuento.webapp.auth.disney.models.LogoutErrorEvent
import com.evtetec.cuento.webapp.auth.disney.models.LogoutEvent
import com.evtetec.cuento.webapp.auth.disney.models.SignUpEvent
import com.evtetec.cuento.webapp.auth.disney.models.UserInfo
import com.evtetec.cuento.webapp.auth.disney.models.UserInfoProvider
import com.evtetec.identity.core.FailureReason
import com.evtetec.identity.core.IdentityEvent
import com.evtetec.identity.core.IdentityProvider
import com.evtetec.identity.core.IdentityResult
import com.evtetec.identity.core.IdentityState
import com.evtetec.log.DevLog
import com.evtetec.webapp.core.analytics.AnalyticsLogger
import com.evtetec.webapp.core.engine.FireWebViewEvent
import com.evtetec.webapp.core.engine.brains.WebAppBrain
import io.reactivex.Observable
import io.reactivex.Single

private const val TAG = "AuthDisneyBrain"

class AuthDisneyBrain(
    private val authDisneyCommands: AuthDisneyCommands,
    private val activity: Activity,
    private val identityProvider: IdentityProvider<*>,
    private val cookieRepository: AuthDisneyCookieRepository,
    private val cookieService: CookieService,
    private val cookieDomainProvider: CookieDomainProvider,
    private val userInfoProvider: UserInfoProvider,
    private val analyticsLogger: AnalyticsLogger,
) : WebAppBrain() {

    /**
     * Set by openLoginDisney and cleared when its subscription ends either way. While it is true,
     * logged-in changes seen in attach emit NoOp, so the login result alone decides the WebView
     * event.
     */
    private var isPerformingLogin = false

    override fun attach() {
        super.attach()
        val identityState = identityProvider.state()

        // The same provider is called with initialization true and then false. concatEager
        // subscribes to all sources at once but emits in list order, so the initialization result
        // is published first, then the normal one, then any account updates.
        val publishUserInfoSingle = userInfoProvider.retrieveUserInfo(initialization = true)
        val retrieveUserInfoSingle = userInfoProvider.retrieveUserInfo(initialization = false)

        val accountUpdated = identityState
            .filter { it.event == IdentityEvent.ACCOUNT_UPDATED }
            .flatMap {
                // Each ACCOUNT_UPDATED event refreshes cookies and user info together. Only the
                // user info is forwarded, so the WebView event from updateCookies is dropped here.
                Single.zip(
                    updateCookies(),
                    userInfoProvider.retrieveUserInfo(initialization = false),
                ) { _, userInfo ->
                    userInfo
                }.toObservable()
            }

        addToCompositeDisposable(
            Observable.concatEager<UserInfo>(
                listOf(
                    publishUserInfoSingle.toObservable(),
                    retrieveUserInfoSingle.toObservable(),
                    accountUpdated,

                ),
            )
                .subscribe(
                    authDisneyCommands::publishUserInfo,
                    { AuthDisneyLogs.logError(it, "AuthDisneyBrain user info update error: ", DevLog.error) },
                ),
        )

        // updating cookies and userInfo with fire event to the WebView in case of the login/logout
        addToCompositeDisposable(
            identityState
                .distinctUntilChanged { state: IdentityState<*> -> state.profile.loggedIn }
                .flatMapSingle {
                    // Only flips of profile.loggedIn reach this point. For example, going from
                    // false to true runs updateUserState with no callback URL. That yields Reload
                    // if cookies were found and NoOp otherwise, and the filter below drops NoOp.
                    if (!isPerformingLogin) {
                        updateUserState()
                    } else {
                        Single.just(FireWebViewEvent.NoOp)
                    }
                }
                .filter { it != FireWebViewEvent.NoOp }
                .subscribe(
                    { eventSubject.onNext(it) },
                    { AuthDisneyLogs.logError(it, "AuthDisneyBrain cookie update error: ", DevLog.error) },
                ),
        )
    }

    fun openAccountDeletionDisney() {
        addToCompositeDisposable(
            identityProvider.deleteAccount(activity).subscribe(
                { },
                { AuthDisneyLogs.logError(it, "AuthDisneyBrain deleteAccount failed, error: ", DevLog.error) },
            ),
        )
    }

    fun openLoginDisney(url: String) {
        isPerformingLogin = true
        analyticsLogger.logEvent(LaunchLoginEvent(url))
        addToCompositeDisposable(
            identityProvider.login(activity)
                .flatMap {
                    // The event is only available on Success. On Failure it stays null, so
                    // trackAuthenticationEvents logs nothing.
                    val identityEvent: IdentityEvent? = if (it is IdentityResult.Success) it.state.event else null
                    validateResult(it, url).map { event -> Pair(event, identityEvent) }
                }.subscribe(
                    { (event, identityEvent) ->
                        if (event != FireWebViewEvent.NoOp) {
                            // Analytics and the WebView event only fire for a non-NoOp result, so
                            // a user cancellation records neither.
                            trackAuthenticationEvents(identityEvent)
                            eventSubject.onNext(event)
                        }
                        isPerformingLogin = false
                    },
                    {
                        // Reached when validateResult throws for a non-cancel failure inside
                        // flatMap, or when the cookie or user info lookup fails.
                        analyticsLogger.logEvent(LoginErrorEvent(it))
                        AuthDisneyLogs.logError(it, "AuthDisneyBrain login failed, error: ", DevLog.error)
                        isPerformingLogin = false
                    },
                ),
        )
    }

    fun performLogoutDisney() {
        analyticsLogger.logEvent(LaunchLogoutEvent)
        addToCompositeDisposable(
            identityProvider.logout().subscribe(
                {
                    analyticsLogger.logEvent(LogoutEvent)
                    // Reloads the page after logout whatever the cookie state.
                    eventSubject.onNext(FireWebViewEvent.Reload)
                },
                {
                    analyticsLogger.logEvent(LogoutErrorEvent(it))
                    AuthDisneyLogs.logError(it, "AuthDisneyBrain logout failed, error: ", DevLog.error)
                },
            ),
        )
    }

    private fun setCookies(cookiesMap: Map<String, String>) {
        cookiesMap.forEach {
            // Each pair becomes a "key=value" cookie set on every domain. For example, two cookies
            // and three domains give six setCookies calls.
            val cookie = Cookie("${it.key}=${it.value}")
            cookieDomainProvider.cookieDomains.forEach { cookieDomain ->
                cookieService.setCookies(cookieDomain, cookie)
            }
        }
    }

    private fun trackAuthenticationEvents(identityEvent: IdentityEvent?) {
        when (identityEvent) {
            IdentityEvent.ACCOUNT_CREATED -> analyticsLogger.logEvent(SignUpEvent)
            IdentityEvent.LOGIN -> analyticsLogger.logEvent(LoginEvent)
            IdentityEvent.LOGOUT -> analyticsLogger.logEvent(LogoutEvent)
            else -> {}
        }
    }

    /**
     * A non-blank callback URL wins even when no cookies come back. Otherwise Reload is emitted
     * only if at least one cookie was set, and NoOp is emitted when the map is empty.
     */
    private fun updateCookies(callbackUrl: String? = null): Single<FireWebViewEvent> {
        return cookieRepository.authDisneyLoginCookies().map {
            if (it.isNotEmpty()) {
                setCookies(it)
            }

            when {
                !callbackUrl.isNullOrBlank() -> FireWebViewEvent.LoadUrl(callbackUrl)
                it.isNotEmpty() -> FireWebViewEvent.Reload
                else -> FireWebViewEvent.NoOp
            }
        }
    }

    private fun updateUserState(callbackUrl: String? = null): Single<FireWebViewEvent> {
        // The cookie update and the user info lookup run together. User info is published as a
        // side effect, and the zip fails if either source fails, so no event is emitted in that
        // case.
        return Single.zip(
            updateCookies(callbackUrl),
            userInfoProvider.retrieveUserInfo(false)
                .doOnSuccess(authDisneyCommands::publishUserInfo),
        ) { event, _ ->
            event
        }
    }

    private fun validateResult(result: IdentityResult<*>, url: String): Single<FireWebViewEvent> =
        when (result) {
            is IdentityResult.Success -> {
                updateUserState(url)
            }

            is IdentityResult.Failure -> {
                // USER_CANCELLED maps to NoOp. Any other reason throws the failure's throwable, or
                // a new one built from its message. Because this runs inside the flatMap lambda,
                // the throw becomes the stream's error.
                when (result.reason) {
                    FailureReason.USER_CANCELLED -> {
                        Single.just(FireWebViewEvent.NoOp)
                    }

                    else -> throw result.throwable ?: Throwable(result.message)
                }
            }
        }
}
