/*
 * Builds the commerce container for a paywall roadblock by fetching a paywall flow and the product
 * list in parallel and mapping them together. checkPaywall picks an analytics start location from
 * the content action, then generic zips paywallRequest with productRepository.products() and hands
 * both to the mapper. paywallRequest first gathers login state, account-hold state and the paywall
 * URL, the first two of which can be forced to true by overrides in the arguments, then requests
 * the "generic-roadblock" paywall with them. The combined work is subscribed on ioScheduler, which
 * defaults to the RxJava IO scheduler.
 */
package com.evtetec.commerce.espn

import com.evtetec.api.commerce.PaywallApi
import com.evtetec.api.commerce.model.Flow
import com.evtetec.commerce.PaywallContentAction
import com.evtetec.commerce.PaywallRepository
import com.evtetec.commerce.PaywallRepositoryArguments
import com.evtetec.commerce.container.view.item.CommerceContainer
import com.evtetec.commerce.mapper.PaywallDataMapper
import com.evtetec.commerce.screen.view.ScreenStyle
import com.evtetec.entitlement.AccountHoldRepository
import com.evtetec.entitlement.dtci.paywallPaymentState
import com.evtetec.identity.core.IdentityProvider
import com.evtetec.model.core.ProductPackage
import com.evtetec.model.core.repository.ProductRepository
import com.evtetec.purchase.CommerceAnalytics
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function3
import io.reactivex.schedulers.Schedulers

/**
 * Analytics type shared by every start location reported from checkPaywall.
 */
private const val TYPE_GENERIC = "generic"

class ESPNPaywallRepository constructor(
    private val paywallApi: PaywallApi,
    private val mapper: PaywallDataMapper,
    private val productRepository: ProductRepository,
    private val accountHoldRepository: AccountHoldRepository,
    private val paywallUrlProvider: () -> Single<String>,
    private val identityProvider: IdentityProvider<*>,
    private val ioScheduler: Scheduler = Schedulers.io()
) : PaywallRepository {

    /**
     * With onHoldOverride set the repository is not queried and the result is true; otherwise the
     * first onHold value is used, and an empty stream fails the Single with
     * NoSuchElementException.
     */
    private fun accountHoldWithOverride(arguments: PaywallRepositoryArguments): Single<Boolean> =
        if (arguments.onHoldOverride) Single.just(true) else accountHoldRepository.onHold().firstOrError()

    /**
     * The screen uses the regular style and does not refresh entitlements on dismissal; if either
     * the flow request or the product list fails, zip fails the whole Single.
     */
    private fun generic(
        paywallArguments: PaywallRepositoryArguments,
        commerceAnalytics: CommerceAnalytics
    ): Single<CommerceContainer> = Single.zip(
        paywallRequest(paywallArguments),
        productRepository.products(),
        BiFunction { flow: Flow, products: List<ProductPackage> ->
            mapper.flowToCommerceContainer(
                flow, products, ScreenStyle.REGULAR, refreshEntitlementsOnDismissal = false, analytics = commerceAnalytics
            )
        }
    )
        .subscribeOn(ioScheduler)

    private fun paywallRequest(
        paywallArguments: PaywallRepositoryArguments
    ): Single<Flow> {
        // loggedInOverride forces true without reading the identity state; otherwise only the
        // first identity state emitted is read.
        val isLoggedIn = if (paywallArguments.loggedInOverride) Single.just(true) else
            identityProvider.state().firstOrError().map { it.profile.loggedIn }

        // Waits for all three values before making one paywall call; paywallPaymentState turns the
        // onHold flag into the payment state sent with it.
        return Single.zip(
            isLoggedIn,
            accountHoldWithOverride(paywallArguments),
            paywallUrlProvider(),
            Function3 { loggedIn: Boolean, onHold: Boolean, paywallUrl: String ->
                Triple(loggedIn, onHold, paywallUrl)
            }
        ).flatMap { (loggedIn, onHold, url) ->
            paywallApi.paywall(
                url,
                "generic-roadblock",
                paymentState = paywallPaymentState(onHold),
                loggedIn = loggedIn
            )
        }
    }

    /**
     * All content actions lead to the same generic paywall; only the analytics start location
     * differs.
     */
    override fun checkPaywall(
        contentAction: PaywallContentAction,
        arguments: PaywallRepositoryArguments
    ) = generic(
        arguments,
        when (contentAction) {
            PaywallContentAction.Settings -> {
                CommerceAnalytics(
                    startLocation = "Settings",
                    type = TYPE_GENERIC,
                    customData = arguments.customData)
            }
            PaywallContentAction.Article -> {
                CommerceAnalytics(
                    startLocation = "Article",
                    type = TYPE_GENERIC,
                    customData = arguments.customData)
            }
            PaywallContentAction.Video -> {
                CommerceAnalytics(
                    startLocation = "ESPN+ Video",
                    type = TYPE_GENERIC,
                    customData = arguments.customData)
            }
            else -> {
                // Any action other than Settings, Article or Video is reported as "Other".
                CommerceAnalytics(
                    startLocation = "Other",
                    type = TYPE_GENERIC,
                    customData = arguments.customData)
            }
        }
    )
}
