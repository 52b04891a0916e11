/*
 * Supplies the dependencies for the commerce container's MVI screen. It reads the container, the
 * paywall arguments and the decision context out of the intent extras, and builds the decision
 * engine, billing client, router and event mapper from them. It also turns lifecycle and system
 * relay events into CommerceContainerIntent streams. A resume always yields RestoreDecisionEngage,
 * and yields RefreshEntitlements as well while the account is on hold. A new intent carrying a
 * container yields NewContainer, and a back press yields Dismiss. Providers marked MviScope build
 * their object once per scope, so the router, engine and mapper share state for the screen's
 * lifetime.
 */
package com.evtetec.commerce.container.injection

import android.app.Application
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelStoreOwner
import com.android.billingclient.api.BillingClient
import com.evtetec.commerce.PaywallContentAction
import com.evtetec.commerce.container.CommerceArguments
import com.evtetec.commerce.container.CommerceEventMapper
import com.evtetec.commerce.container.CommerceNavigator
import com.evtetec.commerce.container.DecisionEngineEntitlementUpdateAction
import com.evtetec.commerce.container.DecisionEventMapper
import com.evtetec.commerce.container.configuration.CommerceContainerConfiguration
import com.evtetec.commerce.container.router.CommerceContainerRouter
import com.evtetec.commerce.container.view.CommerceContainerIntent
import com.evtetec.commerce.container.view.CommerceContainerView
import com.evtetec.commerce.container.view.item.CommerceContainer
import com.evtetec.commerce.container.viewmodel.CommerceContainerViewModel
import com.evtetec.commerce.container.viewmodel.CommerceContainerViewState
import com.evtetec.commerce.decisionengine.DecisionEngine
import com.evtetec.courier.Courier
import com.evtetec.cuento.conditionevaluator.LocalDecisionContext
import com.evtetec.dependencyinjection.AndroidMviModule
import com.evtetec.dependencyinjection.IntentExtras
import com.evtetec.entitlement.AccountHoldRepository
import com.evtetec.entitlement.EntitlementRepository
import com.evtetec.helper.activity.ActivityHelper
import com.evtetec.helper.activity.DialogHelper
import com.evtetec.helper.app.StringHelper
import com.evtetec.identity.core.IdentityProvider
import com.evtetec.identity.token.TokenRepository
import com.evtetec.mvi.MviRouter
import com.evtetec.mvi.createMviCycleConnectIntentSource
import com.evtetec.mvi.inject.MviScope
import com.evtetec.mvi.relay.ActivityResult
import com.evtetec.mvi.relay.BackPressed
import com.evtetec.mvi.relay.LifecycleEvent
import com.evtetec.mvi.relay.LifecycleEventRelay
import com.evtetec.mvi.relay.NewIntent
import com.evtetec.mvi.relay.SystemEventRelay
import com.evtetec.mvi.viewmodel.TagFragmentViewModelProvider
import com.evtetec.telx.dependencyinjection.CourierNode
import com.evtetec.ui.widgets.dialog.MaterialAlertModal
import io.reactivex.Observable
import javax.inject.Named

class CommerceContainerMviModule :
    AndroidMviModule<CommerceContainerIntent, CommerceContainerViewState, CommerceContainerView, CommerceContainerViewModel>() {

    /**
     * When the extras hold no container, the engine receives null decisions rather than failing;
     * the same scoped engine is later handed to the event mapper.
     */
    @MviScope
    fun provideDecisionEngine(
        commerceContainer: CommerceContainer?,
        localDecisionContext: LocalDecisionContext
    ) =
        DecisionEngine(commerceContainer?.decisions, localDecisionContext)

    /**
     * The typed getParcelable overload only exists from API 33, so older devices use the
     * deprecated untyped call. Either path returns null when the key is absent.
     */
    fun providePaywall(@IntentExtras arguments: Bundle): CommerceArguments? {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments.getParcelable("ARGUMENTS_COMMERCE", CommerceArguments::class.java)
        } else {
            arguments.getParcelable("ARGUMENTS_COMMERCE")
        }
    }

    /**
     * A null result is allowed and flows unchanged into the Initialize intent and the decision
     * engine.
     */
    fun provideScreens(@IntentExtras arguments: Bundle): CommerceContainer? {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments.getParcelable("ARGUMENT_CONTAINER", CommerceContainer::class.java)
        } else {
            arguments.getParcelable("ARGUMENT_CONTAINER")
        }
    }

    fun provideDecisionContext(@IntentExtras arguments: Bundle): LocalDecisionContext {
        val screens: LocalDecisionContext? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments.getParcelable("ARGUMENT_DECISION_CONTEXT", LocalDecisionContext::class.java)
        } else {
            arguments.getParcelable("ARGUMENT_DECISION_CONTEXT")
        }
        // Falls back to a new context, so this provider never returns null even when the extra is
        // missing.
        return screens ?: LocalDecisionContext()
    }

    /**
     * A non-empty context is passed through untouched. An empty one is replaced with seeded keys:
     * every flag false, the two set-valued keys as empty mutable sets, and purchase and restore as
     * blank strings. A linked map keeps that insertion order.
     */
    fun provideDefaultDecisionContext(localDecisionContext: LocalDecisionContext): LocalDecisionContext {
        if (!localDecisionContext.isEmpty()) {
            return localDecisionContext
        }
        return LocalDecisionContext(
            linkedMapOf(
                "\$entitledPackages" to mutableSetOf<String>(),
                "\$connectedAccount" to false,
                "\$restoreSuccess" to false,
                "\$hasIdentity" to false,
                "\$screensVisited" to mutableSetOf<String>(),
                "\$accountCreated" to false,
                "\$purchase" to "",
                "\$restore" to "",
                "\$restoreWithoutAccount" to false,
                "\$accountOnHold" to false
            )
        )
    }

    @MviScope
    fun provideRouter(commerceRouter: CommerceContainerRouter): MviRouter = commerceRouter

    fun providesBillingClient(appContext: Application): BillingClient {
        val clientBuilder = BillingClient.newBuilder(appContext)
        // Pending purchases are enabled on the builder before build, because the builder's
        // settings cannot be changed on the built client.
        clientBuilder.enablePendingPurchases()
        clientBuilder.setListener { _, _ -> }
        return clientBuilder.build()
    }

    /**
     * Requests an entitlement refresh on resume while the account is on hold
     */
    fun provideAccountHoldRefresh(
        relay: LifecycleEventRelay,
        accountHoldRepository: AccountHoldRepository,
    ): Observable<CommerceContainerIntent> {
        // On each Resume, switchMap drops the previous onHold subscription and listens to a fresh
        // one. Only true values pass through, so a false hold state emits nothing.
        return relay.events(LifecycleEvent::class.java)
            .filter { it == LifecycleEvent.Resume }
            .switchMap { _ ->
                accountHoldRepository.onHold()
            }
            .filter { it }
            .map { CommerceContainerIntent.RefreshEntitlements }
    }

    /**
     * Re-engages the decision engine whenever the screen resumes
     */
    fun provideEnablePaywall(
        relay: LifecycleEventRelay,
    ): Observable<CommerceContainerIntent> {
        // Emits RestoreDecisionEngage on every Resume regardless of hold state, so a resume while
        // on hold produces both this intent and RefreshEntitlements.
        return relay.events(LifecycleEvent::class.java)
            .filter { resumeEvent -> resumeEvent == LifecycleEvent.Resume }
            .map { CommerceContainerIntent.RestoreDecisionEngage }
    }

    /**
     * Switches to the container carried by a new intent, if it has one
     */
    fun provideOnNewIntentObservable(
        relay: SystemEventRelay
    ): Observable<CommerceContainerIntent> {
        // flatMap lets each NewIntent produce either one NewContainer intent or none. An intent
        // whose extras lack a container is silently dropped.
        return relay.events(NewIntent::class.java)
            .flatMap { newIntent ->

                val nextContainer: CommerceContainer? =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        newIntent.intent.getParcelableExtra("ARGUMENT_CONTAINER", CommerceContainer::class.java)
                    } else {
                        newIntent.intent.getParcelableExtra("ARGUMENT_CONTAINER")
                    }
                return@flatMap nextContainer?.let { container ->
                    Observable.just(CommerceContainerIntent.NewContainer(container))
                } ?: Observable.empty()
            }
    }

    @MviScope
    fun provideMviCycleConnectIntentSource(
        viewModelStoreOwner: ViewModelStoreOwner,
        commerceContainer: CommerceContainer?,
        commerceArguments: CommerceArguments?,
    ): Observable<CommerceContainerIntent> {
        // Hands both the Initialize intent, carrying the possibly-null container and arguments,
        // and the Reinitialize intent to the shared helper, scoped to this view model store owner.
        return createMviCycleConnectIntentSource(
            viewModelStoreOwner,
            CommerceContainerIntent.Initialize(commerceContainer, commerceArguments),
            CommerceContainerIntent.Reinitialize
        )
    }

	@MviScope
	fun provideCommerceDecisionMapper(
		oneIdRepository: IdentityProvider<*>,
		decisionEngine: DecisionEngine,
		dtciEntitlementRepository: EntitlementRepository<*>,
		systemEventRelay: SystemEventRelay,
		accountHoldRepository: AccountHoldRepository,
		decisionEngineEntitlementUpdateAction: DecisionEngineEntitlementUpdateAction,
		configuration: CommerceContainerConfiguration,
		userEligibility: Observable<Boolean>?,
		@Named(QUALIFIER_INTRO_OFFER) introductoryOffer: Observable<Boolean>,
		commerceArguments: CommerceArguments?,
		billingClient: BillingClient,
		tokenRepository: TokenRepository,
	): CommerceEventMapper {
		// Only activity results with this exact request code reach the mapper; results for any
		// other request are filtered out here.
		val activityResult = systemEventRelay.events(ActivityResult::class.java)
			.filter { result ->
				result.requestCode == 28791
			}

		// The configuration is copied with the branded-onboarding flag derived from the arguments
		// before it is given to the mapper. The injected instance itself is left unchanged.
		val commerceContainerConfiguration = configuration.update(commerceArguments)

		// userEligibility may be null and is passed on as is. The mapper also shares the scoped
		// decision engine with provideDecisionEngine's consumers.
		return DecisionEventMapper(
			decisionEngine,
			oneIdRepository,
			dtciEntitlementRepository,
			activityResult,
			accountHoldRepository,
			decisionEngineEntitlementUpdateAction,
			commerceContainerConfiguration,
			userEligibility,
			billingClient,
			tokenRepository,
			introductoryOffer,
		)
	}

	// Flags T-Mobile branded onboarding when the paywall arguments ask for it
	private fun CommerceContainerConfiguration.update(
		commerceArguments: CommerceArguments?,
	): CommerceContainerConfiguration = copy(
		usesTmobileBrandedOnboarding = (commerceArguments?.type as? CommerceArguments.PaywallType.BrandedOnboarding)?.brand == PaywallContentAction.Brand.TMOBILE,
	)

	fun provideCommerceRouter(
		activityHelper: ActivityHelper,
		childViewModelProvider: TagFragmentViewModelProvider<String>,
		commerceContainerView: CommerceContainerView,
		dialogHelper: DialogHelper,
		oneIdRepository: IdentityProvider<*>,
		activity: AppCompatActivity,
		stringHelper: StringHelper,
		commerceNavigator: CommerceNavigator,
		@CourierNode(COMMERCE_COURIER) courier: Courier,
	): CommerceContainerRouter {
		// The router receives the view's purchaseProvider, not the view itself, together with a
		// courier resolved by the COMMERCE_COURIER node qualifier.
		return CommerceContainerRouter(
			activityHelper,
			childViewModelProvider,
			oneIdRepository,
			commerceContainerView.purchaseProvider,
			dialogHelper,
			activity,
			stringHelper,
			commerceNavigator,
			courier,
		)
	}

    fun provideMaterialAlertModal(
        fragmentManager: FragmentManager
    ): MaterialAlertModal = MaterialAlertModal(fragmentManager)

    /**
     * Dismisses the container when back is pressed
     */
    fun provideBackPressedObservable(
        relay: SystemEventRelay,
    ): Observable<CommerceContainerIntent> {
        // Every back press is mapped to Dismiss, with no filtering.
        return relay.events(BackPressed::class.java)
            .map { CommerceContainerIntent.Dismiss }
    }
}

/**
 * Qualifier for the courier node injected into the router.
 */
const val COMMERCE_COURIER = "CommerceCourier"
/**
 * Name qualifier for the introductory-offer Boolean stream consumed by the event mapper.
 */
const val QUALIFIER_INTRO_OFFER = "introOffer"
