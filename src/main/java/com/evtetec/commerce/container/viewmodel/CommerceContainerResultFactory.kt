/*
 * Turns commerce container intents into streams of results, while sending telemetry through the
 * courier and keeping the decision engine's local context in step. Loading starts from arguments
 * or from a ready container and goes through a paywall fetch into initializeContainer. That method
 * stores the container, emits an Initialize result, then forwards the event mapper's screen
 * actions through screenEvents for as long as that stream stays subscribed. Later intents read the
 * stored container and summary builder, so they only act on a container once one has been
 * initialized. A restore spans several calls: restore records pending SKUs, then an activation, a
 * restored-purchases intent or an error settles and clears that pending set.
 */
package com.evtetec.commerce.container.viewmodel

import com.evtetec.commerce.PaywallContentAction
import com.evtetec.commerce.PaywallRepository
import com.evtetec.commerce.PaywallRepositoryArguments
import com.evtetec.commerce.container.CommerceArguments
import com.evtetec.commerce.container.CommerceEventMapper
import com.evtetec.commerce.container.telemetry.CommerceContainerInitializedEvent
import com.evtetec.commerce.container.view.CommerceContainerIntent
import com.evtetec.commerce.container.view.item.CommerceContainer
import com.evtetec.commerce.decisionengine.DecisionEngine
import com.evtetec.commerce.screen.view.ScreenEvent
import com.evtetec.courier.Courier
import com.evtetec.entitlement.EntitlementRepository
import com.evtetec.identity.token.TokenRepository
import com.evtetec.log.DevLog
import com.evtetec.mvi.MviResultFactory
import com.evtetec.purchase.CallToActionTelxEvent
import com.evtetec.purchase.CommerceContextBuilder
import com.evtetec.purchase.CommerceSummaryBuilder
import com.evtetec.purchase.Product
import com.evtetec.purchase.Purchase
import com.evtetec.purchase.PurchaseErrorTelxEvent
import com.evtetec.purchase.PurchaseInitializationFailedEvent
import com.evtetec.purchase.PurchaseRestoreErrorEvent
import com.evtetec.telx.event.ErrorEvent
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable

/**
 * Holds mutable state for one container flow at a time; initializeContainer replaces that state
 * whenever a new container loads.
 */
class CommerceContainerResultFactory(
    private val decisionEngine: DecisionEngine,
    private val entitlementRepository: EntitlementRepository<*>,
    private val eventMapper: CommerceEventMapper,
    private val paywallRepository: PaywallRepository,
    private val tokenRepository: TokenRepository,
    private val courier: Courier,
    private val commerceContextBuilder: CommerceContextBuilder,
    private val introductoryOffer: Observable<Boolean>
) : MviResultFactory<CommerceContainerIntent, CommerceContainerResult>
{
    /**
     * Grows with every ActivatedPurchases intent and is never cleared here.
     */
    private val activatedPurchases = mutableSetOf<Purchase>()
    /**
     * Replaced with a fresh builder for each loaded container; it is null until the first one, so
     * the calls on it do nothing before then.
     */
    private var commerceSummaryBuilder: CommerceSummaryBuilder? = null
    private var container: CommerceContainer? = null
    /**
     * Holds the token subscription and the current screen-event stream; initializeContainer clears
     * it, which disposes the previous container's subscriptions.
     */
    private val eventsDisposable = CompositeDisposable()
    /**
     * SKUs of a restore that was started but not yet settled; a non-empty set is what makes error
     * report a restore failure.
     */
    private val skusToRestore = mutableSetOf<String>()

    private fun activatedPurchasesAndRestores(purchases: Set<Purchase>): Observable<CommerceContainerResult> {
        activatedPurchases.addAll(purchases)
        // restoredSkus returns a new set, so clearing the pending SKUs afterwards keeps the
        // result; pending {"a","b"} and purchases with SKUs {"b","c"} yield {"b"}.
        val skus = restoredSkus(purchases).also { skusToRestore.clear() }

        // Sends the activated call-to-action event for each token emission; the subscription lasts
        // until eventsDisposable is cleared.
        tokenRepository.token()
            .doOnNext { courier.send(CallToActionTelxEvent("activated", true)) }
            .subscribe()
            .also { eventsDisposable.add(it) }

        // Only purchases whose SKU was pending are reported as restored, and restore success
        // telemetry and the context flag follow once that single result completes. With no match
        // nothing is emitted here, and restoredPurchases covers the empty case.
        return skus
            .takeIf { it.isNotEmpty() }
            ?.let { restoredSkus ->
                purchases.filter { purchase -> restoredSkus.contains(purchase.sku) }
                    .toSet()
                    .let { Observable.just<CommerceContainerResult>(CommerceContainerResult.RestoredPurchases(it)) }
                    .doOnComplete {
                        courier.send(CallToActionTelxEvent("restore", true))
                        decisionEngine.updateLocalContext("\$restoreSuccess", true)
                    }
            }
            ?: Observable.empty()
    }

    /**
     * Builds a Throwable from the message when the intent carries none, then sends both a generic
     * error and a purchase error event before emitting ActivationError.
     */
    private fun activationError(action: CommerceContainerIntent.ActivationError): Observable<CommerceContainerResult> = action
        .run { ErrorEvent("Activation Error: $message", throwable ?: Throwable(message)) }
        .also { courier.send(it) }
        .also { courier.send(PurchaseErrorTelxEvent("Activation Error: ${action.message}")) }
        .run { Observable.just(CommerceContainerResult.ActivationError) }

    /**
     * Records the product ids on the current summary, if there is one, before waiting for the
     * introductory offer flag.
     */
    private fun availableProducts(products: Set<Product>): Observable<CommerceContainerResult> = products
        .also { commerceSummaryBuilder?.products(it.map { product -> product.productId }.toSet()) }
        .run {
            // take(1) pairs the products with only the first introductory offer value, so at most
            // one AvailableProducts result is emitted, and none until that source emits.
            introductoryOffer.take(1).map<CommerceContainerResult> { CommerceContainerResult.AvailableProducts(this, it) }
        }

    /**
     * Only updates the decision engine's local context; no result is emitted.
     */
    private fun contextUpdate(updates: Map<String, Any>): Observable<CommerceContainerResult> = updates
        .let { decisionEngine.updateLocalContext(it) }
        .run { Observable.empty() }

    /**
     * Can refresh the token before checking entitlements: one retry allows up to two attempts, and
     * any failure is swallowed so the dismissal still goes on. Without a stored container, or when
     * the flag is off, it goes straight to the entitlement check.
     */
    private fun dismiss(tag: String? = null): Observable<CommerceContainerResult> = (
        container
            ?.takeIf(CommerceContainer::refreshEntitlementsOnDismissal)
            ?.run {
                refreshEntitlements()
                    .retry(1)
                    .ignoreElement()
                    .onErrorComplete()
            }
            ?: Completable.complete()
        )
        .andThen(entitlementRepository.checkEntitlements())
        .map<CommerceContainerResult> {
            // A null or empty tag produces a Dismiss without a tag.
            if (tag.isNullOrEmpty().not()) CommerceContainerResult.Dismiss(it, container?.analytics?.startLocation, tag)
            else CommerceContainerResult.Dismiss(it, container?.analytics?.startLocation)
        }
        .doOnSuccess { commerceSummaryBuilder?.build()?.also(courier::send) }
        .toObservable()

    /**
     * Always sends a generic error event first, then reports a restore failure or a purchase
     * failure depending on whether restore SKUs are pending.
     */
    private fun error(action: CommerceContainerIntent.Error): Observable<CommerceContainerResult> = action
        .run { ErrorEvent("Commerce Error: $message", throwable ?: Throwable(message)) }
        .also { courier.send(it) }
        .run {
            // Clearing the pending SKUs ends the restore, so a later activation won't report those
            // SKUs as restored.
            if (skusToRestore.isNotEmpty()) {
                action.message
                    .run { PurchaseRestoreErrorEvent(this) }
                    .also { courier.send(it) }
                    .also { skusToRestore.clear() }
                    .run { CommerceContainerResult.RestoreError }
                    .run { Observable.just(this) }
            } else {
                // A purchase failure emits no result; only telemetry is sent.
                action.message
                    .run { PurchaseErrorTelxEvent(this) }
                    .also { courier.send(it) }
                    .run { Observable.empty<CommerceContainerResult>() }
            }
        }

    /**
     * Loads the decision engine's previous context before emitting the result, the same order that
     * purchase, restore, redeemCode, register and login use.
     */
    private fun externalUrl(url: String): Observable<CommerceContainerResult> {
        decisionEngine.loadPreviousContext()

        return Observable.just(CommerceContainerResult.ExternalUrl(url))
    }

    /**
     * The fetcher picks which paywall is requested. Any error, from the fetch or from the
     * initialized container's stream, is sent as an ErrorEvent and replaced by one LoadError that
     * carries the original arguments.
     */
    private fun fetchPaywall(
        repositoryArguments: PaywallRepositoryArguments,
        arguments: CommerceArguments,
        fetcher: (PaywallRepositoryArguments) -> Single<CommerceContainer>
    ): Observable<CommerceContainerResult> = repositoryArguments
        .run(fetcher)
        .flatMapObservable {
            initializeContainer(it)
        }
        .doOnError { error -> courier.send(ErrorEvent(error)) }
        .onErrorReturn { CommerceContainerResult.LoadError(arguments) }

    /*
    * Embedded containers emit nothing for these results
    * */
    private fun ignoreOnEmbeddedScreens(result: Observable<CommerceContainerResult>): Observable<CommerceContainerResult> = container
        ?.takeIf(CommerceContainer::embedded)
        ?.run { Observable.empty() } ?: result

    /**
     * Arguments take priority over a ready container. With neither, the flow dismisses, and
     * embedded containers suppress that.
     */
    private fun initialize(intent: CommerceContainerIntent.Initialize): Observable<CommerceContainerResult> {
        courier.send(CommerceContainerInitializedEvent)

        return intent::arguments
            .run { intent.arguments?.let { initializeArguments(it) } }
            ?: intent.commerceContainer?.let { initializeContainer(it) }
            ?: dismiss()
                .run(::ignoreOnEmbeddedScreens)
    }

    /**
     * Each non-onboarding paywall type maps to the PaywallContentAction of the same name and is
     * fetched with the repository arguments, while onboarding types go through onboarding. The
     * context builder id is set when the stream is built, before anything subscribes.
     */
    private fun initializeArguments(arguments: CommerceArguments): Observable<CommerceContainerResult> = arguments.type.let {
        when (it) {
            is CommerceArguments.PaywallType.ReBoarding -> fetchPaywall(arguments.repositoryArguments, arguments) { repositoryArguments ->
                paywallRepository.checkPaywall(PaywallContentAction.ReBoarding, repositoryArguments)
            }
            is CommerceArguments.PaywallType.LinkPrintSubscription -> fetchPaywall(arguments.repositoryArguments, arguments) { repositoryArguments ->
                paywallRepository.checkPaywall(PaywallContentAction.LinkPrintSubscription, repositoryArguments)
            }
            is CommerceArguments.PaywallType.Article -> fetchPaywall(arguments.repositoryArguments, arguments) { repositoryArguments ->
                paywallRepository.checkPaywall(PaywallContentAction.Article, repositoryArguments)
            }
            is CommerceArguments.PaywallType.Magazine -> fetchPaywall(arguments.repositoryArguments, arguments) { repositoryArguments ->
                paywallRepository.checkPaywall(PaywallContentAction.Magazine, repositoryArguments)
            }
            is CommerceArguments.PaywallType.Gallery -> fetchPaywall(arguments.repositoryArguments, arguments) { repositoryArguments ->
                paywallRepository.checkPaywall(PaywallContentAction.Gallery, repositoryArguments)
            }
            is CommerceArguments.PaywallType.Video -> fetchPaywall(arguments.repositoryArguments, arguments) { repositoryArguments ->
                paywallRepository.checkPaywall(PaywallContentAction.Video, repositoryArguments)
            }
            is CommerceArguments.PaywallType.Interactive -> fetchPaywall(arguments.repositoryArguments, arguments) { repositoryArguments ->
                paywallRepository.checkPaywall(PaywallContentAction.Interactive, repositoryArguments)
            }
            is CommerceArguments.PaywallType.Generic -> fetchPaywall(arguments.repositoryArguments, arguments) { repositoryArguments ->
                paywallRepository.checkPaywall(PaywallContentAction.Generic, repositoryArguments)
            }
            is CommerceArguments.PaywallType.Settings -> fetchPaywall(arguments.repositoryArguments, arguments) { repositoryArguments ->
                paywallRepository.checkPaywall(PaywallContentAction.Settings, repositoryArguments)
            }
            is CommerceArguments.PaywallType.Library -> fetchPaywall(arguments.repositoryArguments, arguments) { repositoryArguments ->
                paywallRepository.checkPaywall(PaywallContentAction.Library, repositoryArguments)
            }
            is CommerceArguments.PaywallType.PurchaserRoadblock -> fetchPaywall(arguments.repositoryArguments, arguments) { repositoryArguments ->
                paywallRepository.checkPaywall(PaywallContentAction.PurchaserRoadblock, repositoryArguments)
            }
            is CommerceArguments.PaywallType.BrandedOnboarding -> onboarding(arguments, PaywallContentAction.BrandedOnboarding(it.brand))
            is CommerceArguments.PaywallType.Onboarding -> onboarding(arguments, PaywallContentAction.OnBoarding)
        }
    }.also { commerceContextBuilder.id(arguments.repositoryArguments.id) }

    private fun initializeContainer(container: CommerceContainer): Observable<CommerceContainerResult> {
        // Starts a new summary for this container, so earlier purchase or restore attempts are not
        // carried into it.
        commerceSummaryBuilder = CommerceSummaryBuilder()
            .previousPage(container.analytics?.startLocation)

        // Disposes the previous container's token and screen-event subscriptions before this
        // container's are added.
        eventsDisposable.clear()
        this.container = container

        // Uses the screen whose id matches the default screen id, else the first screen; first()
        // throws on a container with no screens.
        val route = container.screens.firstOrNull { it.id == container.defaultScreenId } ?: container.screens.first()

        // pageNumber defaults to 0 when the route has no table of contents entry.
        val initializeResult: Observable<CommerceContainerResult> = Observable.just(
            CommerceContainerResult.Initialize(
                commerceContainer = container,
                currentScreen = route,
                pageNumber = container.tableOfContents[route.id] ?: 0,
                eventMapper = eventMapper
            )
        )

        // Each screen action from the mapper becomes zero or more results, and flatMap lets their
        // streams overlap.
        val events = eventMapper.actions()
            .flatMap {
                DevLog.debug("CommerceContainerResultFactory: screen action received from eventMapper - $it")
                screenEvents(it)
            }

        // The decision update runs only when concat reaches its second source, that is after
        // Initialize has been emitted, and it runs merged with the event stream.
        return Completable.fromAction {
            decisionEngine.updateDecisions(container.decisions)
            decisionEngine.updateLocalContext("\$screensVisited", route.id)
        }.run {
            // doOnSubscribe registers the event stream in eventsDisposable so that the next
            // initializeContainer can dispose it.
            Observable.concat(
                initializeResult,
                events.mergeWith(this).doOnSubscribe { eventsDisposable.add(it) }
            )
        }
            .doOnDispose(eventMapper::cleanup)
    }

    /**
     * Unlike fetchPaywall, this calls checkPaywall without repository arguments and also sends
     * PurchaseInitializationFailedEvent on error; in both methods one LoadError replaces the
     * failed stream.
     */
    private fun onboarding(arguments: CommerceArguments, paywallContentAction: PaywallContentAction): Observable<CommerceContainerResult> = paywallRepository.checkPaywall(paywallContentAction)
        .flatMapObservable(::initializeContainer)
        .doOnError { error ->
            courier.send(ErrorEvent(error))
            courier.send(PurchaseInitializationFailedEvent(error))
        }
        .onErrorReturn { CommerceContainerResult.LoadError(arguments) }

    /**
     * Marks the SKU and a purchase attempt on the current summary, which dismiss later builds and
     * sends.
     */
    private fun purchase(sku: String): Observable<CommerceContainerResult> {
        decisionEngine.loadPreviousContext()

        commerceSummaryBuilder?.sku(sku)
        commerceSummaryBuilder?.attemptedPurchase()
        return Observable.just(CommerceContainerResult.Purchase(sku))
    }

    /**
     * Sets the purchased-subscription flag and clears the former-subscriber and intro-offer flags
     * before emitting the purchases.
     */
    private fun purchaseSuccess(purchases: Set<Purchase>): Observable<CommerceContainerResult> {
        decisionEngine.updateLocalContext(mapOf("\$purchasedSubscription" to true))
        decisionEngine.updateLocalContext(mapOf("\$isFormerSubscriber" to false))
        decisionEngine.updateLocalContext(mapOf("\$introOffer" to false))

        return Observable.just(CommerceContainerResult.PurchaseSuccess(purchases))
    }

    private fun redeemCode(): Observable<CommerceContainerResult> {
        decisionEngine.loadPreviousContext()

        return Observable.just(CommerceContainerResult.RedeemCode)
    }

    /**
     * Used by dismiss, which retries and ignores failures, and by RefreshEntitlements, where
     * success emits nothing and a failure reaches the subscriber.
     */
    private fun refreshEntitlements(): Single<String> = tokenRepository.refresh()

    private fun register(): Observable<CommerceContainerResult> {
        decisionEngine.loadPreviousContext()
        return Observable.just(CommerceContainerResult.Register)
    }

    /**
     * Re-evaluates decisions without changing the context and emits NoOp.
     */
    private fun reinitialize(): Observable<CommerceContainerResult> {
        decisionEngine.evaluate()

        return Observable.just(CommerceContainerResult.NoOp)
    }

    /**
     * The context is reset before evaluate, so the evaluation runs on the reset context; emits
     * Restart.
     */
    private fun reset(): Observable<CommerceContainerResult> {
        decisionEngine.resetContext()
        decisionEngine.evaluate()

        return Observable.just(CommerceContainerResult.Restart)
    }

    /**
     * Pending SKUs accumulate across restore calls until a later activation, restored-purchases
     * intent or error clears them.
     */
    private fun restore(skus: Set<String>): Observable<CommerceContainerResult> {
        skusToRestore.addAll(skus)

        decisionEngine.loadPreviousContext()

        courier.send(CallToActionTelxEvent("restore"))
        commerceSummaryBuilder?.attemptedRestore()
        return Observable.just(CommerceContainerResult.Restore)
    }

    /*
     * Re-enables the DecisionEngine evaluation that routeEmbedded restricted
     * */
    private fun restoreDecisionEngage(): Observable<CommerceContainerResult> {
        // Has no effect on a non-embedded container; emits nothing in either case.
        container?.takeIf(CommerceContainer::embedded)?.run { decisionEngine.enableEvaluation() }

        return Observable.empty()
    }


    /**
     * Emits an empty RestoredPurchases only when no purchase matches a pending SKU, and clears the
     * pending set; pending {"a"} with purchases {"b"} gives the empty result, and so does an empty
     * pending set. Matches are left for activatedPurchasesAndRestores to report.
     */
    private fun restoredPurchases(purchases: Set<Purchase>): Observable<CommerceContainerResult> {
        return if (restoredSkus(purchases).isEmpty()) {
            skusToRestore.clear()
            Observable.just(CommerceContainerResult.RestoredPurchases(emptySet()))
        } else {
            Observable.empty()
        }
    }

    /**
     * Keeps the purchase SKUs that are also pending; the returned set doesn't change when
     * skusToRestore changes later.
     */
    private fun restoredSkus(purchases: Set<Purchase>): Set<String> {
        val purchaseSkus = purchases.map { it.sku }

        return purchaseSkus.intersect(skusToRestore)
    }

    /**
     * Routes only when the decision engine accepts the visited-screen update, then emits Route
     * with the first introductory offer value.
     */
    private fun route(screenId: String): Observable<CommerceContainerResult> =
        if (decisionEngine.updateLocalContext("\$screensVisited", screenId, false)) {
            introductoryOffer.take(1).map<CommerceContainerResult> { introOffer -> CommerceContainerResult.Route(screenId, introOffer) }
        } else Observable.empty()

    /*
    * For embedded containers: the visited screen is recorded on a copy of the DecisionEngine,
    * whose context goes to a new container while evaluation on this engine is restricted
    * */
    private fun routeEmbedded(screenId: String): Observable<CommerceContainerResult> = decisionEngine.copy()
        .run {
            // The copy records the visited screen. Only if it accepts does this engine load its
            // previous context and restrict evaluation, and the copy's local context goes into the
            // NewContainer result.
            if (updateLocalContext("\$screensVisited", screenId, false)) {
                decisionEngine.loadPreviousContext()
                decisionEngine.restrictEvaluation()

                Observable.just(CommerceContainerResult.NewContainer(localDecisionContext, screenId))
            } else Observable.empty()
        }

    /**
     * Screen events not listed here produce no result.
     */
    private fun screenEvents(it: ScreenEvent): Observable<CommerceContainerResult> = when (it) {
        is ScreenEvent.Exit -> dismiss(it.tag).run(::ignoreOnEmbeddedScreens)
        is ScreenEvent.ExternalUrl -> externalUrl(it.url)
        is ScreenEvent.ContextUpdate -> contextUpdate(it.updates)
        is ScreenEvent.Login -> login()
        is ScreenEvent.Purchase -> purchase(it.sku)
        is ScreenEvent.Register -> register()
        is ScreenEvent.Restore -> restore(it.skus)
        is ScreenEvent.RedeemCode -> redeemCode()
        is ScreenEvent.Reset -> reset()
        is ScreenEvent.Route -> "".run {
            // Embedded containers open the screen as a new container; the others route within the
            // current one.
            container?.takeIf(CommerceContainer::embedded)
                ?.run { routeEmbedded(it.screenId) }
                ?: route(it.screenId)
        }
        else -> Observable.empty()
    }

    /**
     * Records a login attempt on the current summary after loading the previous decision context.
     */
    private fun login(): Observable<CommerceContainerResult> {
        decisionEngine.loadPreviousContext()

        commerceSummaryBuilder?.attemptedOneIdLogin()
        return Observable.just(CommerceContainerResult.Login)
    }

    /*
    * Here we handle the CommerceContainerIntents
    * */
    override fun create(intent: CommerceContainerIntent): Observable<CommerceContainerResult> = when (intent) {
        // Each intent maps to one stream; intents with nothing to show, such as PurchaseCancelled,
        // return an empty one.
        CommerceContainerIntent.CancelRedemption -> Observable.just(CommerceContainerResult.CancelRedemption)
        is CommerceContainerIntent.Error -> error(intent)
        is CommerceContainerIntent.ActivationError -> activationError(intent)
        is CommerceContainerIntent.ActivatedPurchases -> activatedPurchasesAndRestores(intent.purchases)
        is CommerceContainerIntent.AvailableProducts -> availableProducts(intent.availableProducts)
        CommerceContainerIntent.Dismiss -> dismiss().run(::ignoreOnEmbeddedScreens)
        is CommerceContainerIntent.PurchaseCancelled -> Observable.empty()
        is CommerceContainerIntent.RedeemCodeForProduct -> Observable.just(
            CommerceContainerResult.RedeemCodeForProduct(
                intent.product
            )
        )
        // A successful refresh is dropped, so nothing is emitted; an error still reaches the
        // subscriber.
        CommerceContainerIntent.RefreshEntitlements -> refreshEntitlements().flatMapObservable { Observable.empty<CommerceContainerResult>() }
        is CommerceContainerIntent.Route -> "".run {
            container?.takeIf(CommerceContainer::embedded)
                ?.run { routeEmbedded(intent.screenId) }
                ?: route(intent.screenId)
        }
        is CommerceContainerIntent.RestoredPurchases -> restoredPurchases(intent.purchases)
        is CommerceContainerIntent.ContextUpdate -> contextUpdate(intent.updates)
        is CommerceContainerIntent.PurchaseSuccess -> purchaseSuccess(intent.purchases)
        is CommerceContainerIntent.Initialize -> initialize(intent)
        CommerceContainerIntent.Reinitialize -> reinitialize()
        is CommerceContainerIntent.RetryArguments -> initializeArguments(intent.arguments)
        is CommerceContainerIntent.NewContainer -> initializeContainer(intent.commerceContainer)
        // Pairs with routeEmbedded, which restricted evaluation when it opened a new container.
        CommerceContainerIntent.RestoreDecisionEngage -> restoreDecisionEngage()
        is CommerceContainerIntent.ExistingSubscriptionFound -> Observable.just(CommerceContainerResult.ExistingSubscriptionFound)
    }

}
