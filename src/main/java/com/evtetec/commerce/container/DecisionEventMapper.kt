/*
 * Feeds a decision engine's local context from identity, entitlement, account-hold, intro-offer
 * and activity-result streams, each subscribed in init as soon as the object is built. Every
 * handler turns an event into updateLocalContext, enableEvaluation or forceExit calls on the
 * shared engine. When configured, it also asks the billing client for past purchases and, after
 * login, checks userEligibility, to set HAS_EXPIRED_ENTITLEMENTS. actions() passes on the engine's
 * stream, and cleanup() disposes the shared CompositeDisposable, which stops all stored
 * subscriptions.
 */
package com.evtetec.commerce.container

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.QueryPurchasesParams
import com.evtetec.commerce.container.configuration.CommerceContainerConfiguration
import com.evtetec.commerce.decisionengine.DecisionEngine
import com.evtetec.commerce.screen.view.ScreenEvent
import com.evtetec.entitlement.AccountHoldRepository
import com.evtetec.entitlement.EntitlementRepository
import com.evtetec.identity.core.FailureReason
import com.evtetec.identity.core.IdentityEvent
import com.evtetec.identity.core.IdentityProvider
import com.evtetec.identity.core.IdentityResult
import com.evtetec.identity.core.IdentityState
import com.evtetec.identity.token.TokenRepository
import com.evtetec.log.DevLog
import com.evtetec.entitlement.Entitlement
import com.evtetec.mvi.relay.ActivityResult
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction

/**
 * Updates a [DecisionEngine]s local event data based on events from various other components of the [Commerce] system.
 *
 * @property engine the decision engine to update
 * @property identityProvider the provider to gather identity updates from
 * @property activityResults the activity results to gather actions from
 * @property decisionEngineEntitlementUpdateAction the action to take when an entitlement update is received
 */
internal class DecisionEventMapper(
    private val engine: DecisionEngine,
    identityProvider: IdentityProvider<*>,
    entitlementRepository: EntitlementRepository<*>,
    activityResults: Observable<ActivityResult>,
    accountHoldRepository: AccountHoldRepository,
    decisionEngineEntitlementUpdateAction: DecisionEngineEntitlementUpdateAction,
    private val configuration: CommerceContainerConfiguration,
    private val userEligibility: Observable<Boolean>?,
    private val billingClient: BillingClient,
    private val tokenRepository: TokenRepository,
    introductoryOffer: Observable<Boolean>
) : CommerceEventMapper {

    /**
     * Collects the init subscriptions and the purchase-check subscription; after dispose(),
     * anything added later is disposed at once.
     */
    private val compositeDisposable = CompositeDisposable()

    init {
        compositeDisposable.add(identityProvider.state().subscribe(this::handleIdentityState))

        compositeDisposable.add(identityProvider.error().subscribe(this::handleLoginFailure))

        // distinctUntilChanged drops a set equal to the previous one, so the same set emitted
        // twice triggers only one action call.
        compositeDisposable.add(entitlementRepository.entitlements()
                .distinctUntilChanged()
                .subscribe { applyEntitlementUpdate(decisionEngineEntitlementUpdateAction, it) })

        // Any result counts, whatever its request code or data.
        compositeDisposable.add(activityResults.subscribe(this::handleActivityResult))

        // An error is logged and ends this stream, so no later hold changes arrive.
        compositeDisposable.add(accountHoldRepository.onHold().subscribe(this::updateAccountOnHold,
                this::logAccountHoldError))

        // startWith(false) writes false before any source value, so the key is defined from
        // construction onward.
        compositeDisposable.add(introductoryOffer.startWith(false).subscribe(this::updateIntroOffer,
                this::logIntroOfferError))

        // Runs after the subscriptions are in place and only when configuration enables it.
        anonymousEligibilityCheck()
    }

    private fun handleIdentityState(state: IdentityState<*>) {
        when (state.event) {
            IdentityEvent.ACCOUNT_CREATED ->
                engine.updateLocalContext(mapOf(ACCOUNT_CREATED to true, HAS_IDENTITY to true))
            // Sets identity first, then runs the logged-in check, which can block this thread.
            IdentityEvent.LOGIN -> {
                engine.updateLocalContext(HAS_IDENTITY, true)
                loggedInEligibilityCheck()
            }
            // Clears both keys, then forces the engine to exit.
            IdentityEvent.LOGOUT -> {
                engine.updateLocalContext(mapOf(ACCOUNT_CREATED to false, HAS_IDENTITY to false))
                engine.forceExit()
            }
            // These events take the identity flag from the profile instead of assuming a value.
            IdentityEvent.INITIALIZED,
            IdentityEvent.ACCOUNT_UPDATED,
            IdentityEvent.ACCOUNT_DELETED,
            IdentityEvent.REFRESH_SUCCESS,
            IdentityEvent.REFRESH_NEEDED -> engine.updateLocalContext(mapOf(HAS_IDENTITY to state.profile.loggedIn))
        }
    }

    private fun handleLoginFailure(failure : IdentityResult.Failure<*>) {
       // Other failure reasons leave the context untouched, and nothing here resets the flag to
       // false.
       if (failure.reason == FailureReason.USER_CANCELLED) {
           engine.updateLocalContext(USER_CANCEL_LOGIN, true)
       }
    }

    /**
     * The Boolean returned by the action is discarded.
     */
    private fun applyEntitlementUpdate(action: DecisionEngineEntitlementUpdateAction, set: Set<Entitlement>) {
        action.invoke(set, engine)
    }

    private fun handleActivityResult(activityResult: ActivityResult) {
        // any returning activity re-enables evaluation
        engine.enableEvaluation()
    }

    private fun updateAccountOnHold(onHold: Boolean) {
        engine.updateLocalContext(ACCOUNT_ON_HOLD, onHold)
    }

    private fun logAccountHoldError(error: Throwable) {
        DevLog.error(error)
    }

    private fun updateIntroOffer(onHold: Boolean) {
        engine.updateLocalContext(mapOf(SHOW_INTRODUCTORY_OFFER to onHold))
    }

    private fun logIntroOfferError(error: Throwable) {
        DevLog.error(error)
    }

    private fun anonymousEligibilityCheck() {
        if (!configuration.checkForEligibility) return
        // The purchase query starts only from the setup callback, so it never runs on a connection
        // that is not ready.
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                // 0 is the Play Billing OK code; any other code leaves HAS_EXPIRED_ENTITLEMENTS
                // unchanged.
                if (billingResult.responseCode == 0) {
                    checkPreviousPurchases()
                }
            }

            // A disconnect is ignored and not retried.
            override fun onBillingServiceDisconnected() {}
        })
    }

    private fun checkPreviousPurchases() {
        val inAppPurchases = hasPreviousPurchasesFor("inapp")
        val subscriptions = hasPreviousPurchasesFor("subs")

        // zip waits for both queries; an error from either is swallowed by onErrorComplete, so the
        // key stays as it was and endConnection is skipped.
        val disposable = Single.zip(inAppPurchases, subscriptions,
                BiFunction<Boolean, Boolean, Boolean> { p0: Boolean, p1: Boolean ->
                    updateExpiredEntitlements(p0, p1)
                }).ignoreElement()
                .andThen(Completable.fromAction { billingClient.endConnection()})
                .onErrorComplete()
                .subscribe()

        compositeDisposable.add(disposable)
    }

    private fun updateExpiredEntitlements(inAppPurchases: Boolean, subscriptions: Boolean): Boolean {
         // Example: no in-app purchases but one subscription gives true.
         val isFormerSubscriber = inAppPurchases || subscriptions
        return engine.updateLocalContext(mapOf(HAS_EXPIRED_ENTITLEMENTS to isFormerSubscriber))
    }

    private fun hasPreviousPurchasesFor(type: String): Single<Boolean> {
        return Single.create { emitter ->
            try {
                val queryPurchasesParams = QueryPurchasesParams.newBuilder()
                        .setProductType(type)
                        .build()
                // Only the purchase list is read; the billing result is ignored, and a null or
                // empty list gives false.
                billingClient.queryPurchasesAsync(queryPurchasesParams) { _, purchases ->
                    if (!emitter.isDisposed) {
                        emitter.onSuccess(!purchases.isNullOrEmpty())
                    }
                }
            } catch (e: Exception) {
                // Exceptions thrown while building or issuing the query become an error of the
                // Single.
                emitter.onError(e)
            }
        }
    }

    private fun loggedInEligibilityCheck() {
        // Both the configuration flag and a supplied eligibility stream are required.
        if (configuration.checkForEligibility && userEligibility != null) {
            val token = tokenRepository.token()

            // Waits for the first token, whose value is otherwise unused, then blocks until
            // userEligibility emits; if the token stream completes empty, firstOrError errors and
            // blockingFirst throws.
            token.distinctUntilChanged().firstOrError().flatMapObservable { userEligibility }.blockingFirst().let {
                // Inverted: eligibility true gives HAS_EXPIRED_ENTITLEMENTS false, and false gives
                // true.
                val isFormerSubscriber = !it
                engine.updateLocalContext(mapOf(HAS_EXPIRED_ENTITLEMENTS to isFormerSubscriber))
            }
        }
    }

    /**
     * The list of [ScreenEvent]s this [CommerceEventMapper] will emit.
     *
     * @return an observable stream of [ScreenEvent]s
     */
    override fun actions() = engine.actions()

    override fun cleanup() {
        // The blocking eligibility check is not held here, so disposing does not interrupt it.
        compositeDisposable.dispose()
    }
}
