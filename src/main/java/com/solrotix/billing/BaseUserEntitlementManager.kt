package com.solrotix.billing

import android.content.Context
import android.content.SharedPreferences
import com.evtetec.log.DevLog
import com.evtetec.mydisney.OneIdService
import com.evtetec.paywall.R
import com.jalnovo.sdk.Session
import com.jalnovo.sdk.account.AccountApi
import com.jalnovo.sdk.identity.bam.BamIdentityApi
import com.jalnovo.sdk.identity.IdentityToken
import com.jalnovo.sdk.session.SessionState
import com.jalnovo.sdk.subscription.Subscription
import com.jalnovo.sdk.subscription.SubscriptionProvider
import com.solrotix.billing.accounthold.AccountHoldItem
import com.solrotix.billing.accounthold.AccountHoldPackageData
import com.google.common.base.Optional
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.rx2.rxCompletable
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import com.jalnovo.sdk.orchestration.common.Session as SessionInfo

/**
 * Manages fetching and caching of user entitlements and the session callbacks when the user's session changes.
 */
open class BaseUserEntitlementManager(
    private val session: Session,
    private val prefs: SharedPreferences
) {

    val subscriptions = mutableListOf<Subscription>()

    /**
     * Lazy so the SDK account API is only looked up when authorization first runs.
     */
    private val lazyAccountApi = lazy { session.getPluginApi(AccountApi::class.java) as AccountApi }

    val entitlements = mutableSetOf<String>()

    /**
     * Insertion-ordered so the joined cache string keeps the order given.
     */
    val oomEntitlements = LinkedHashSet<String>()
    private val lazyIdentityApi = lazy { session.getPluginApi(BamIdentityApi::class.java) }

    val entitlementUpdates = PublishSubject.create<Set<String>>()
    val authorizedUpdates = PublishSubject.create<Boolean>()
    /**
     * Seeded from the list at construction, which is empty then, so it starts false.
     */
    val hasSubscriptions = BehaviorSubject.createDefault(subscriptions.isNotEmpty())
    /**
     * Caches the session's successful country lookup until logout, so isAuthorized hits the session once per session.
     */
    private var cachedAuthorization: Single<Optional<String>>? = null
    internal var cachedAuthCompletable: Completable? = null
    val pendingEntitlements = LinkedHashSet<String>()
    var loaded = false

    /**
     * Whether the last session info read said the session plays ads (its features' noAds is false);
     * false until a session info has been read or when it carries no features.
     */
    @Volatile
    private var sessionHasAds = false

    /** The SDK session's state changes, as the session reports them. */
    fun watchSessionState(): Observable<SessionState> = session.watchSessionState()

    /**
     * Emits the session's info whenever the kind of session state changes.
     */
    fun sessionStateChanges(): Observable<SessionInfo> =
        session.watchSessionState()
            .filter {
                // Logs every state; always returns true, so nothing is filtered.
                DevLog.debug.invoke(it.toString())
                // distinctUntilChanged below compares state classes, so only a change of state
                // kind emits.
                true
            }
            .map { it.javaClass }
            .distinctUntilChanged()
            .flatMapSingle { session.session }

    /**
     * Get the Entitlements from the [Session]
     */
    fun fetchSessionEntitlements(): Single<Pair<List<Subscription>, Boolean>> {
        val subscriptionListMapper: (Boolean) -> Single<Pair<List<Subscription>, Boolean>> = SubscriptionListMapper()
        // Errors are logged but still propagated to the caller.
        return session.session.doOnError {
            DevLog.error.invoke(it, "error fetching dssSession")
        }.map {
            sessionHasAds = it.features?.noAds == false
            // Only the subscriber flag is passed on; SubscriptionListMapper pairs it with an empty
            // list.
            it.isSubscriber
        }.doOnError {
            DevLog.error.invoke(it, "No dssSession could be started.")
        }.flatMap(subscriptionListMapper)
    }

    fun logout(): Completable {
        DevLog.info.invoke("Logging out dssSession")
        // Cleared so the next authorization is not served from the old session.
        cachedAuthCompletable = null
        cachedAuthorization = null
        return session.reset()
    }

    fun refreshEntitlements(oneIdService: OneIdService): Completable = fetchEntitlements(oneIdService).ignoreElement()

    /**
     * Forgets the cached entitlements, in memory and in the preferences, so that the next session
     * lookup fills them afresh.
     */
    fun cleanCache(): Completable = Completable.fromAction { saveEntitlements(emptySet(), emptySet()) }

    /**
     * Memory sets are replaced first, then persisted as comma-joined strings; empty sets store
     * empty strings.
     */
    fun saveEntitlements(newEntitlements: Set<String>, newOomEntitlements: Set<String>) {
        entitlements.clear()
        oomEntitlements.clear()
        oomEntitlements.addAll(newOomEntitlements)
        entitlements.addAll(newEntitlements)
        // Serializes writers of the shared preferences; apply() commits asynchronously.
        synchronized(this) {
            prefs.edit().apply {
                // Removes the tracking key from preferences.
                putString("entitlementTrackingString", null)
                putString("oomEntitlementString", oomEntitlements.joinToString(","))
                putString(ENTITLEMENT_CACHE, entitlements.joinToString(","))
            }.apply()
        }
    }

    /**
     * Fetches the session entitlements, recovering from errors through [AuthErrorHandler],
     * then authorizes the session when the user is logged in to OneID.
     */
    fun fetchEntitlements(oneIdService: OneIdService): Single<List<Subscription>> {
        // An UnauthorizedException triggers a session reset and refetch before the mapper runs.
        val errorHandler: (Throwable) -> Single<Pair<List<Subscription>, Boolean>> =
            AuthErrorHandler(oneIdService, this)
        val pairMapper: (Pair<List<Subscription>, Boolean>) -> Single<List<Subscription>> =
            EntitlementsPairMapper(oneIdService, this)
        return fetchSessionEntitlements()
            .onErrorResumeNext(errorHandler)
            .flatMap(pairMapper)
    }

    /**
     * Authorizes the DSS session with the user's OneID id token, falling back to creating an account.
     * Fails when there is no id token.
     */
    fun authorizeSession(service: OneIdService): Completable = service.idToken()
        .switchIfEmpty(Single.error(IllegalStateException("Empty idToken")))
        .flatMapCompletable { idToken ->
            val token = IdentityToken.Default.create(idToken)
            // The suspend authorize call is bridged into Rx; any failure falls back to creating
            // the account.
            rxCompletable {
                lazyAccountApi.value.authorize(token).getOrThrow()
            }.onErrorResumeNext {
                rxCompletable {
                    lazyAccountApi.value.createAccount<Unit>(token).getOrThrow()
                }
            }
        }

    /**
     * Emits whether the session's country is the US; the session lookup is cached and errors emit false.
     */
    fun isAuthorized(): Single<Boolean> {
        // Only a US location counts as authorized.
        val countryMatchMapper: (Optional<String>) -> Single<Boolean> = CountryMatchMapper()
        return (cachedAuthorization
            ?: session.session
                .map {
                    // A missing location or country code becomes an absent Optional, which maps to
                    // false.
                    Optional.fromNullable(it.location?.countryCode)
                }
                .doOnError { cachedAuthorization = null }
                .cache()
                .also { cachedAuthorization = it }
            )
            .flatMap(countryMatchMapper)
            .onErrorReturnItem(false)
    }

    /**
     * True if either entitlement name is held.
     */
    fun hasEspnEntitlement() = entitlements.contains("ESPN_PLUS") || entitlements.contains("ESPN_EXEC")

    /**
     * True while any entitlement is held.
     */
    fun hasActiveEntitlements() = entitlements.isNotEmpty()

    /**
     * True when an entitlement is held and the last session info read said the session plays ads.
     */
    fun hasAdSupportedEntitlement() = hasActiveEntitlements() && sessionHasAds

    /**
     * The held entitlements as the web app takes them: {"entitlements":[...]}.
     */
    @Throws(JSONException::class)
    fun entitlementsJson(): String = JSONObject().put("entitlements", JSONArray(entitlements)).toString()

    companion object {
        private const val ENTITLEMENT_CACHE = "entitlementCache"

        // built once from the string resources and reused afterwards
        private var accountHoldPackages: List<AccountHoldPackageData>? = null

        // Returns null when there is no subscription or its first subscription has no product.
        fun resolveAccountHold(manager: BaseUserEntitlementManager, context: Context): AccountHoldItem? {
            val subscription = manager.subscriptions.firstOrNull() ?: return null
            val product = subscription.products.firstOrNull() ?: return null

            // The list is built from the first context's strings and kept for the process, so a
            // later locale change is not reflected.
            val packages = accountHoldPackages ?: run {
                val header = context.getString(R.string.resume_subscription_header)
                val subheader = context.getString(R.string.resume_subscription_subheader)
                val refresh = context.getString(R.string.refresh)
                val updatePayment = context.getString(R.string.update_payment)
                val errorMessage = context.getString(R.string.account_hold_error_message)
                val heroImageUrl = context.getString(R.string.hero_image_url)
                val logoImageUrl = context.getString(R.string.logo_image_url)
                // "direct", "hulu" and "disneyplus" open a URL; "apple" and "generic" refresh
                // instead, with an empty URL.
                val direct = AccountHoldPackageData(
                    "direct", true, heroImageUrl, logoImageUrl, header, subheader, updatePayment,
                    "https://secure.service-one.example/account", "OPEN_URL", errorMessage
                )
                val hulu = AccountHoldPackageData(
                    "hulu", true, heroImageUrl, logoImageUrl, header, subheader, updatePayment,
                    "https://billing.service-two.example/billing", "OPEN_URL", errorMessage
                )
                val disneyPlus = AccountHoldPackageData(
                    "disneyplus", true, heroImageUrl, logoImageUrl, header, subheader, updatePayment,
                    "https://service-three.example/account", "OPEN_URL", errorMessage
                )
                val google = AccountHoldPackageData(
                    "google", true, heroImageUrl, logoImageUrl, header, subheader, updatePayment,
                    "https://play.google.com/store/account/subscriptions", "OPEN_URL", errorMessage
                )
                val apple = AccountHoldPackageData(
                    "apple", true, heroImageUrl, logoImageUrl, header, subheader, updatePayment,
                    "", "REFRESH", errorMessage
                )
                // Only the generic entry uses the generic subheader and the refresh label.
                val genericSubheader = context.getString(R.string.resume_subscription_subheader_generic)
                listOf(
                    direct,
                    hulu,
                    disneyPlus,
                    google,
                    apple,
                    AccountHoldPackageData(
                        "generic", true, heroImageUrl, logoImageUrl, header, genericSubheader, refresh,
                        "", "REFRESH", errorMessage
                    )
                ).also { accountHoldPackages = it }
            }

            // Providers other than Apple, Google and Hulu use the generic package, so the direct
            // and Disney+ entries are never matched here.
            val accountHoldPackage = packages.find {
                it.type == when (subscription.source.provider) {
                    is SubscriptionProvider.APPLE -> "apple"
                    is SubscriptionProvider.GOOGLE -> "google"
                    is SubscriptionProvider.HULU -> "hulu"
                    else -> "generic"
                }
            }
            // The package is never null here because every mapped type exists in the list.
            return AccountHoldItem(
                accountHoldPackage,
                product.sku,
                null
            )
        }
    }
}
