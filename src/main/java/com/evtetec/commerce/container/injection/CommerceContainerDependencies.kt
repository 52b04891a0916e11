package com.evtetec.commerce.container.injection

import android.content.SharedPreferences
import com.evtetec.commerce.PaywallRepository
import com.evtetec.commerce.container.DecisionEngineEntitlementUpdateAction
import com.evtetec.commerce.container.DefaultDecisionEngineEntitlementUpdateAction
import com.evtetec.commerce.container.configuration.CommerceContainerConfiguration
import com.evtetec.commerce.container.configuration.ProductNameMapper
import com.evtetec.commerce.container.configuration.UnsupportedProductNameMapper
import com.evtetec.commerce.screen.view.BackgroundImage
import com.evtetec.courier.Courier
import com.evtetec.dependencyinjection.MviParentCourier
import com.evtetec.entitlement.AccountHoldRepository
import com.evtetec.entitlement.EntitlementRepository
import com.evtetec.identity.core.IdentityProvider
import com.evtetec.identity.token.TokenRepository
import com.evtetec.model.core.repository.ProductRepository
import com.evtetec.mvi.viewmodel.BreadCrumber
import com.evtetec.prism.card.ComponentCatalog
import com.evtetec.purchase.Product
import com.evtetec.purchase.Purchase
import com.evtetec.purchase.PurchaseActivator
import com.evtetec.purchase.PurchaseHistoryRepository
import com.evtetec.purchase.PurchaseProvider
import com.evtetec.purchase.PurchaseRepository
import io.reactivex.Observable
import javax.inject.Named

/**
 * Contains all required dependencies of the container.
 *
 * @property courier Courier of the parent module.
 * @property breadCrumber Bread crumber used by the container.
 * @property identityProvider Abstraction to retrieve the current authenticated user.
 * @property purchaseProvider Provides purchases of products.
 * @property entitlementRepository Manages entitlement information.
 * @property productRepository Manages product models.
 * @property purchaseRepository Manages purchase models.
 * @property purchaseActivator Activates purchases.
 * @property accountHoldRepository Manages account hold information.
 * @property paywallRepository Manages paywall information.
 * @property tokenRepository Manages tokens.
 * @property sharedPreferences Shared preferences used by the container.
 * @property commerceComponentCatalog Used for rendering commerce components.
 * @property purchaseHistoryRepository Provides the user's purchase history, if available.
 * @property userEligibility Retrieve user eligibility status, if available.
 * @property commerceContainerConfiguration Configuration for the commerce container
 * @property introductoryOffer Retrieve the introductory offer eligibility status.
 * If not set, introductory offer status is `false`.
 * @property moduleVariantContext Additional context maps for the commerce module. Empty if not set.
 * @property productNameMapper A Mapper for retrieving a ProductName. Defaults to [UnsupportedProductNameMapper].
 * @property screenBackgroundUrl A function to resolve the URL for the screen background image.
 * Defaults to the image's own URL.
 * @property decisionEngineEntitlementUpdateAction Implementation of DecisionEngineEntitlementUpdateAction. Defaults to a
 * DefaultDecisionEngineEntitlementUpdateAction.
 *
 * @see [ProductNameMapper]
 * @see [BackgroundImage]
 * @see [DecisionEngineEntitlementUpdateAction]
 */
data class CommerceContainerDependencies(
    @get:MviParentCourier val courier: Courier,
    val breadCrumber: BreadCrumber,
    val identityProvider: IdentityProvider<*>,
    val purchaseProvider: PurchaseProvider<Product>,
    val entitlementRepository: EntitlementRepository<*>,
    val productRepository: ProductRepository,
    val purchaseRepository: PurchaseRepository<Purchase>,
    val purchaseActivator: PurchaseActivator<Purchase>,
    val accountHoldRepository: AccountHoldRepository,
    val paywallRepository: PaywallRepository,
    val tokenRepository: TokenRepository,
    val sharedPreferences: SharedPreferences,
    val commerceComponentCatalog: ComponentCatalog,
    val purchaseHistoryRepository: PurchaseHistoryRepository?,
    val userEligibility: Observable<Boolean>?,
    val commerceContainerConfiguration: CommerceContainerConfiguration,
    @get:Named(QUALIFIER_INTRO_OFFER) val introductoryOffer: Observable<Boolean> = Observable.just(false),
    val moduleVariantContext: Set<Observable<Map<String, Any?>>> = emptySet(),
    val productNameMapper: ProductNameMapper = UnsupportedProductNameMapper,
    val screenBackgroundUrl: (BackgroundImage, Boolean) -> String? = { backgroundImage, _ -> backgroundImage.url },
    val decisionEngineEntitlementUpdateAction: DecisionEngineEntitlementUpdateAction =
        DefaultDecisionEngineEntitlementUpdateAction()
)
