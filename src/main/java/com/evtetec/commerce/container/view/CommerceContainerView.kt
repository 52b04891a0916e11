/*
 * Drives a paywall-style commerce container from MVI view state, turning purchase-provider events,
 * activation results, dismiss clicks, retry clicks and redemption-dialog choices into container
 * intents. intentSources merges the long-lived streams, while render takes each state, picks the
 * current screen by id and shows it either as a bottom sheet dialog fragment or inside
 * bottomContainer, then applies header resources, window colors and, when products are offered, a
 * choice dialog. Fragments are tagged with their screen id, so later renders find and reuse them.
 * A shared-preferences visit counter is incremented in initialize and read again when available
 * products arrive. The binding factory picks an activity or fragment layout by walking the context
 * wrappers.
 */
package com.evtetec.commerce.container.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.AnimatedVectorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.ConstraintSet.BOTTOM
import androidx.constraintlayout.widget.ConstraintSet.END
import androidx.constraintlayout.widget.ConstraintSet.PARENT_ID
import androidx.constraintlayout.widget.ConstraintSet.START
import androidx.constraintlayout.widget.ConstraintSet.TOP
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.commit

import com.bumptech.glide.Glide
import com.evtetec.commerce.container.configuration.ProductNameMapper
import com.evtetec.commerce.container.viewmodel.CommerceContainerViewState
import com.evtetec.commerce.container.viewmodel.CommerceContainerViewState.ScreenAnimation
import com.evtetec.commerce.prism.components.view.CommerceStepsManagerView
import com.evtetec.commerce.screen.ScreenFragment
import com.evtetec.commerce.screen.bundle
import com.evtetec.commerce.screen.createScreenFragment
import com.evtetec.commerce.screen.view.Screen
import com.evtetec.commerce.screen.view.ScreenStyle
import com.evtetec.courier.Courier
import com.evtetec.extensions.gone
import com.evtetec.extensions.isDarkModeEnabled
import com.evtetec.extensions.show
import com.evtetec.extensions.showOrGone
import com.evtetec.extensions.showOrHide
import com.evtetec.helper.activity.ActivityHelper
import com.evtetec.helper.app.ColorHelper
import com.evtetec.helper.app.DrawableHelper
import com.evtetec.helper.app.StringHelper
import com.evtetec.libCommerce.R
import com.evtetec.mvi.view.AndroidBindingMviView
import com.evtetec.purchase.CommerceContextBuilder
import com.evtetec.purchase.Product
import com.evtetec.purchase.Purchase
import com.evtetec.purchase.PurchaseActivator
import com.evtetec.purchase.PurchaseEvent
import com.evtetec.purchase.PurchaseExistingSubscriptionFoundEvent
import com.evtetec.purchase.PurchaseFullScreenStoryEvent
import com.evtetec.purchase.PurchaseHistoryRepository
import com.evtetec.purchase.PurchaseProvider
import com.evtetec.purchase.PurchaseUserCancelledEvent
import com.evtetec.ui.widgets.dialog.MaterialAlertModal
import com.evtetec.ui.widgets.dialog.ModalDialogFragment
import com.evtetec.ui.widgets.dialog.ModalEvent
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.jakewharton.rxbinding3.view.clicks

import io.reactivex.Observable
import android.content.ContextWrapper
import com.evtetec.commerce.container.CommerceContainerActivity
import com.evtetec.libCommerce.databinding.ActivityCommerceContainerBinding
import com.evtetec.libCommerce.databinding.FragmentCommerceContainerBinding
import androidx.viewbinding.ViewBinding

/**
 * purchaseHistoryRepository is optional; when it is null, a successful purchase skips the history
 * write. savedStateRegistry, SAVED_STATE_KEY and exceptionHandler go straight to the base view.
 */
class CommerceContainerView(
    private val fragmentManager: FragmentManager,
    purchaseProvider: PurchaseProvider<out Product>,
    private val drawableHelper: DrawableHelper,
    private val colorHelper: ColorHelper,
    private val stringHelper: StringHelper,
    private val purchaseActivator: PurchaseActivator<Purchase>,
    private val contextBuilder: CommerceContextBuilder,
    private val alertModal: MaterialAlertModal,
    private val productNameMapper: ProductNameMapper,
    private val courier: Courier,
    private val purchaseHistoryRepository: PurchaseHistoryRepository? = null,
    private val introductoryOffer: Observable<Boolean>,
    private val activityHelper: ActivityHelper,
    savedStateRegistry: androidx.savedstate.SavedStateRegistry,
    exceptionHandler: (Throwable) -> Unit
) : AndroidBindingMviView<CommerceContainerViewBindingAdapter, CommerceContainerIntent, CommerceContainerViewState>(
    savedStateRegistry,
    SAVED_STATE_KEY,
    exceptionHandler
) {

    override val themeId: Int = R.style.AppThemeDtci_Commerce

    /**
     * Points at the top-level inflate function, so the choice between the activity and fragment
     * layouts is made at inflation time from the parent's context.
     */
    override val viewBindingFactory: (
        LayoutInflater,
        ViewGroup?,
        Boolean
    ) -> CommerceContainerViewBindingAdapter = ::inflateCommerceContainerViewBindingAdapter

    /**
     * Narrows the wildcard provider type by a cast so it can be used as PurchaseProvider<Product>;
     * both intentSources and destroy go through this property.
     */
    val purchaseProvider: PurchaseProvider<Product> = purchaseProvider as PurchaseProvider<Product>

    /**
     * Null until a render arrives with a header of more than zero pages; after that the same view
     * is kept and only its current step changes.
     */
    private var stepper: CommerceStepsManagerView? = null

    /**
     * Runs the base teardown first, then releases the purchase provider's resources.
     */
    override fun destroy() {
        super.destroy()
        purchaseProvider.cleanup()
    }

    /**
     * The visit count is bumped here, before any AvailableProducts event can read it, so the
     * reported count includes this visit. The loading bar stays visible until render receives a
     * non-empty screen list.
     */
    override fun initialize() {
        incrementPaywallVisit()
        binding.baseCommerceContainer.dismiss.clicks()
            .subscribe { produceIntent(CommerceContainerIntent.Dismiss) }
            .addToCompositeDisposable()
        binding.cardCommerceContainer?.background?.let {
            // if animated vector drawable in the background, start the animation
            (it as? AnimatedVectorDrawable)?.start()
        }
        binding.loadingBar.show()
    }

    /**
     * take(1) means only the first introductory-offer flag is used, and every later purchase event
     * is mapped with that same value. If introductoryOffer never emits, no purchase events become
     * intents. Activation errors and activated purchases are mapped independently of it.
     */
    override fun intentSources(): List<Observable<out CommerceContainerIntent>> =
        listOf(
            introductoryOffer
                .take(1)
                .flatMap { introOffer -> // call only once
                    purchaseProvider.purchaseEvents()
                        .flatMap { purchaseEvent ->
                            purchaseEvents(purchaseEvent, introOffer)
                        }
                },
            purchaseActivator.errors()
                .map { it.toActivationError() },
            purchaseActivator.activated()
                .map { it.activatedPurchases() }
        )

    /**
     * The loading error is handled on every render; everything else runs only once screens exist.
     * While progress is true, the progress bar shows and the bottom container is hidden; when it
     * is false, the reverse.
     */
    override fun render(viewState: CommerceContainerViewState, savedState: Bundle?) {
        renderLoadingError(viewState)
        if (viewState.screens.isNotEmpty()) {
            contextBuilder.analytics(viewState.analytics)
            binding.loadingBar.hide()
            binding.baseCommerceContainer.progressBar.showOrGone(viewState.progress)
            binding.baseCommerceContainer.bottomContainer.showOrHide(!viewState.progress)

            // first throws NoSuchElementException if no screen carries currentScreenId, so the
            // state must always name an existing screen.
            val currentScreen =
                viewState.screens.first { it.id == viewState.currentScreenId }
            val screenFragment =
                fragmentManager.findFragmentByTag(viewState.currentScreenId)
            // The inline container is visible only for non-bottom-sheet screens.
            binding.commerceContainer.showOrGone(currentScreen.style != ScreenStyle.BOTTOM_SHEET)

            // The visibility check keeps repeated renders of the same state from stacking a second
            // bottom sheet. allowStateLoss lets the commit run even after the activity state was
            // saved.
            if (currentScreen.style == ScreenStyle.BOTTOM_SHEET && (screenFragment == null || !screenFragment.isVisible)) {
                fragmentManager.commit(allowStateLoss = true) {
                    val fragment = createScreenFragment(currentScreen)
                    // The cast requires createScreenFragment to return a BottomSheetDialogFragment
                    // for bottom-sheet screens; any other type throws ClassCastException here.
                    add(
                        fragment as BottomSheetDialogFragment,
                        viewState.currentScreenId
                    )
                }
            } else if (currentScreen.style != ScreenStyle.BOTTOM_SHEET) {
                // Moving to an inline screen closes any bottom sheet still open from an earlier
                // step.
                dismissBottomSheets()
                // An already-added fragment for this id is refreshed in place with no animation.
                // Otherwise the container content is replaced, animated according to the state.
                if (screenFragment is ScreenFragment && screenFragment.isAdded) {
                    updateScreen(screenFragment, currentScreen)
                } else {
                    fragmentManager.commit(allowStateLoss = true) {
                        setScreenAnimation(viewState.loadScreenAnimation)
                        replace(R.id.bottomContainer, createScreenFragment(currentScreen), viewState.currentScreenId)
                    }
                }
            }
            // Header, theme and dialog are reapplied on every render that has screens, not only
            // when they change.
            loadResources(viewState)
            setColorTheme()
            if (viewState.availableProducts.isNotEmpty()) {
                renderDialog(viewState.availableProducts)
            }
        }
    }

    private fun updateScreen(fragment: ScreenFragment, currentScreen: Screen) {
        // The fragment was found by the current screen id, so it shows the current screen; update it.
        fragment.newIntent(
            Intent().apply {
                putExtras(currentScreen.bundle())
            }
        )
    }

    /**
     * Only enter and exit animations are set; the pop animations are 0. For example, FORWARD
     * slides the new screen in from the right and the old one out to the left, and BACKWARD
     * mirrors this.
     */
    private fun FragmentTransaction.setScreenAnimation(screenAnimation: ScreenAnimation) {
        when (screenAnimation) {
            ScreenAnimation.NONE -> {
                // do nothing
            }
            ScreenAnimation.FORWARD -> setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, 0, 0)
            ScreenAnimation.BACKWARD -> setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_right, 0, 0)
            ScreenAnimation.UP -> setCustomAnimations(R.anim.slide_in_up, R.anim.slide_out_down, 0, 0)
        }
    }

    /**
     * Every BottomSheetDialogFragment currently held by this fragment manager is dismissed,
     * whatever screen it belongs to.
     */
    private fun dismissBottomSheets() {
        fragmentManager.fragments
            .filterIsInstance<BottomSheetDialogFragment>()
            .forEach(BottomSheetDialogFragment::dismissAllowingStateLoss)
    }

    /**
     * The error view is shown only when commerceArguments exist, because retry resends them. A
     * loading error without arguments leaves the views unchanged. The loadingError binding is
     * nullable, so the show and hide steps are skipped when the layout lacks it.
     */
    private fun renderLoadingError(viewState: CommerceContainerViewState) {
        if (viewState.loadingError && viewState.commerceArguments != null) {
            binding.baseCommerceContainer.progressBar.gone()
            binding.baseCommerceContainer.bottomContainer.gone()
            binding.baseCommerceContainer.topContainer.gone()
            binding.loadingError?.run {
                show()
                errorButtonEvents()
                    .subscribe { retryLoadingError(viewState) }
                    .addToCompositeDisposable()
            }
            binding.loadingBar.hide()
        } else if (!viewState.loadingError) {
            binding.loadingError?.gone()
        }
    }

    /**
     * The non-null assertion holds because this is wired only from the branch that checked
     * commerceArguments != null. It uses the arguments from the state captured at that render.
     */
    private fun retryLoadingError(viewState: CommerceContainerViewState) {
        binding.baseCommerceContainer.progressBar.show()
        produceIntent(
            CommerceContainerIntent.RetryArguments(
                viewState.commerceArguments!!
            )
        )
    }

    /**
     * A null header hides the whole top container. Otherwise it shows the container and applies
     * dismiss visibility, stepper, title image and header background in that order.
     */
    private fun loadResources(viewState: CommerceContainerViewState) {
        // The state holds a color resource id, which is resolved to a color int through the
        // binding's context.
        viewState.backgroundColorResource?.let { binding.commerceContainer.setBackgroundColor(binding.context.getColor(it)) }
        viewState.backgroundImageUrl?.let {
            Glide.with(binding.context).load(it).into(binding.baseCommerceContainer.containerBackgroundImage)
        }
        viewState.header?.let {
            binding.baseCommerceContainer.topContainer.show()
            renderDismissItem(it.dismissible)
            renderStepperManager(it.pages, viewState.pageNumber)
            renderTitleImage(it.imageUrl, it.imageResource)
            renderBackground(it.backgroundColorResource)
        } ?: run { binding.baseCommerceContainer.topContainer.gone() }
    }

    /**
     * With pages of 0 or fewer, nothing is created or updated. The first call adds the stepper and
     * constrains it to all four sides of the top container. Later calls only move the current
     * step, so a changed page count is not applied to an existing stepper.
     */
    private fun renderStepperManager(pages: Int, pageNumber: Int) {
        if (pages > 0) {
            if (stepper == null) {
                stepper = createStepsManager(pages, pageNumber)

                binding.baseCommerceContainer.topContainer.addView(stepper)

                // The clone copies the constraints already in the layout, so applying the set
                // afterwards keeps them and adds only the stepper's.
                ConstraintSet().also {
                    it.clone(binding.baseCommerceContainer.topContainer)
                    it.connect(stepper!!.id, TOP, PARENT_ID, TOP)
                    it.connect(stepper!!.id, BOTTOM, PARENT_ID, BOTTOM)
                    it.connect(stepper!!.id, START, PARENT_ID, START)
                    it.connect(stepper!!.id, END, PARENT_ID, END)
                    it.applyTo(binding.baseCommerceContainer.topContainer)
                }
            } else {
                stepper?.setCurrentStep(pageNumber)
            }
        }
    }

    private fun createStepsManager(pages: Int, pageNumber: Int): CommerceStepsManagerView {
        return CommerceStepsManagerView(binding.context, null, 0, pages, pageNumber).apply {
            // The ConstraintSet addresses the stepper by this id; its value equals STEPPER_ID.
            id = 301
        }
    }

    /**
     * The URL and the resource name are applied independently, so both can be set at once; a null
     * or blank resource name is skipped.
     */
    private fun renderTitleImage(imageUrl: String?, titleRes: String?) {
        imageUrl?.let {
            Glide.with(binding.context).load(imageUrl).into(binding.baseCommerceContainer.titleImage)
        }
        titleRes?.let {
            if (titleRes.isNotBlank()) {
                binding.baseCommerceContainer.titleImageCenter.background = drawableHelper.retrieve(titleRes)
            }
        }
    }

    private fun renderBackground(backgroundColorResource: Int?) {
        backgroundColorResource?.let {
            binding.baseCommerceContainer.topContainer.setBackgroundColor(colorHelper.colorInt(it))
        }
    }

    private fun renderDismissItem(dismissible: Boolean) {
        binding.baseCommerceContainer.dismiss.showOrGone(dismissible)
    }

    /**
     * The dialog appears only when the mapper returns more than one entry, and only the first two
     * keys are offered as options. With zero or one mapped product, nothing is shown.
     */
    private fun renderDialog(availableProducts: Set<Product>) {
        val mappedProducts = availableProducts.mapProductNames()

        if (mappedProducts.size > 1) {
            val dialogFragment = alertModal.multipleChoiceDialog(
                stringHelper.retrieve(R.string.redeem_code_title),
                stringHelper.retrieve(R.string.redeem_code_message),
                true,
                stringHelper.retrieve(R.string.redeem_code),
                stringHelper.retrieve(R.string.redeem_code_cancel),
                mappedProducts.keys.elementAt(0),
                mappedProducts.keys.elementAt(1)
            )
            // Each click is turned into an intent and merged into the intent stream, so redemption
            // choices reach the same reducer as other intents.
            dialogFragment.events()
                .map { event ->
                    availableProducts.dialogEventToIntent(dialogFragment, event)
                }
                .addIntentSource()
        }
    }

    // region Helper functions

    private fun Set<Product>.mapProductNames() = productNameMapper.mapProductNames(this)

    /**
     * selectedOption is used as an index into the original set's iteration order. This relies on
     * the mapped keys keeping that same order; for example, option 1 selects the second product of
     * the set.
     */
    private fun Set<Product>.dialogEventToIntent(
        dialog: ModalDialogFragment,
        event: ModalEvent
    ): CommerceContainerIntent =
        when (event) {
            ModalEvent.PositiveButtonClick -> CommerceContainerIntent.RedeemCodeForProduct(elementAt(dialog.selectedOption))
            ModalEvent.NegativeButtonClick -> CommerceContainerIntent.CancelRedemption
        }

    private fun Set<Purchase>.activatedPurchases() =
        CommerceContainerIntent.ActivatedPurchases(this)

    private fun PurchaseEvent.Error.toActivationError() =
        CommerceContainerIntent.ActivationError(message, throwable)

    /**
     * Each event becomes at most one intent, and most cases also send telemetry first. Attempt and
     * any unlisted event type produce an empty observable, so they add no intent.
     */
    private fun purchaseEvents(
        purchaseEvent: PurchaseEvent,
        handleIntroductoryOffer: Boolean
    ): Observable<out CommerceContainerIntent> = when (purchaseEvent) {
        is PurchaseEvent.Active -> {
            // The current time in milliseconds is recorded only when a history repository was
            // supplied.
            purchaseHistoryRepository?.writePurchase(System.currentTimeMillis())
            purchaseEvent.purchases.forEach { courier.send(it.toPurchaseTelxEvent()) }
            Observable.just(CommerceContainerIntent.PurchaseSuccess(purchaseEvent.purchases))
        }
        is PurchaseEvent.AvailableProducts -> {
            // Telemetry and the commerce context receive the products adjusted for the
            // introductory offer, but the intent carries the unadjusted set.
            val introOfferProducts =
                purchaseEvent.availableProducts.map {
                    it.handleIntroductoryOfferProduct(handleIntroductoryOffer)
                }.toSet()
            // The count read here already includes the increment from initialize. For example, a
            // stored 0 becomes 1 at startup, so this event reports 1.
            courier.send(PurchaseFullScreenStoryEvent(paywallVisitCount, introOfferProducts))
            contextBuilder.products(introOfferProducts)
            Observable.just(CommerceContainerIntent.AvailableProducts(purchaseEvent.availableProducts))
        }
        is PurchaseEvent.Restored -> {
            Observable.just(CommerceContainerIntent.RestoredPurchases(purchaseEvent.purchases))
        }
        is PurchaseEvent.PurchaseCancelled -> {
            courier.send(PurchaseUserCancelledEvent)
            Observable.just(CommerceContainerIntent.PurchaseCancelled)
        }
        is PurchaseEvent.Error -> {
            Observable.just(CommerceContainerIntent.Error(purchaseEvent.message, purchaseEvent.throwable))
        }
        is PurchaseEvent.ExistingSubscriptionFound -> {
            courier.send(PurchaseExistingSubscriptionFoundEvent)
            Observable.just(CommerceContainerIntent.ExistingSubscriptionFound)
        }
        is PurchaseEvent.Attempt -> {
            courier.send(purchaseEvent.product.toCheckoutTelxEvent(handleIntroductoryOffer))
            Observable.empty()
        }
        else -> Observable.empty()
    }

    private fun Context.getSharedPreferences() =
        getSharedPreferences("Paywall Preferences", Context.MODE_PRIVATE)

    /**
     * The count falls back to 0 when the key has never been written.
     */
    private val paywallVisitCount: Int
        get() = binding.context.getSharedPreferences()
            ?.getInt("Paywall View Count", 0)
            ?: 0

    /**
     * The write stores the current count plus one, for example 4 becomes 5. The read and the write
     * are separate steps, not a single atomic update.
     */
    private fun incrementPaywallVisit() {
        binding.context.getSharedPreferences().edit().apply {
            putInt(
                "Paywall View Count",
                paywallVisitCount + 1
            )
            // This is SharedPreferences.Editor.apply, not the Kotlin scope function around it. It
            // commits asynchronously, but the in-memory value is updated at once, so later reads
            // of paywallVisitCount see the new count.
            apply()
        }
    }

    /**
     * The helper's context must be an Activity, or the cast throws. In dark mode, flags of 0 clear
     * the light status bar flag. Otherwise the light status bar flag is set so the icons draw dark
     * on the main_background color.
     */
    private fun setColorTheme() {
        (activityHelper.context() as Activity).window.statusBarColor =
            activityHelper.context().getColor(R.color.main_background)

        binding.cardCommerceContainer?.setBackgroundColor(activityHelper.context().getColor(R.color.main_background))

        (activityHelper.context() as Activity).window.decorView.systemUiVisibility =
            if (activityHelper.context().isDarkModeEnabled) {
                0
            } else {
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }
    }

    // end region
}

/**
 * Uses the class's fully qualified name to form a unique key under which the base view registers
 * its saved state.
 */
internal val SAVED_STATE_KEY = "${CommerceContainerView::class.qualifiedName}.savedState"
private const val PAYWALL_VIEW_COUNT: String = "Paywall View Count"
private const val PAYWALL_PREFERENCES: String = "Paywall Preferences"

const val STEPPER_ID = 301

/**
 * A custom [ViewBinding] that permits `CommerceContainerActivity` to use its own layout file.
 *
 * Used to instantiate the correct [ViewBinding], according to whether the view is 'attached' to an
 * activity or a fragment. Without a parent, the activity layout is used.
 */
internal fun inflateCommerceContainerViewBindingAdapter(
    inflater: LayoutInflater,
    parent: ViewGroup?,
    attachToParent: Boolean
): CommerceContainerViewBindingAdapter {
    // With no parent, the activity layout is chosen. With a parent, the parent's context is
    // searched first, then the inflater's, and the activity layout is used only when the found
    // activity is CommerceContainerActivity.
    val isAttachedToActivity = parent
        ?.let { (it.context.findActivity() ?: inflater.context.findActivity()) is CommerceContainerActivity }
        ?: true

    // Both generated bindings are wrapped in the same adapter type, so the view code uses one set
    // of properties for either layout.
    return if (isAttachedToActivity) {
        ActivityCommerceContainerBinding.inflate(inflater, parent, attachToParent)
    } else {
        FragmentCommerceContainerBinding.inflate(inflater, parent, attachToParent)
    }.let(::CommerceContainerViewBindingAdapter)
}

/**
 * Recursively finds an activity from a context - in some cases, multiple [ContextWrapper]s
 * are applied to the base context. Ensure we inflate the right layout for the root activity.
 */
private fun Context?.findActivity(): Activity? {
    // Unwraps one ContextWrapper per call through baseContext until it reaches an Activity or a
    // context that is not a wrapper. A null receiver falls into the else branch and returns null.
    return when {
        this is Activity -> this // finish
        this is ContextWrapper -> baseContext.findActivity() // recurse on parent
        else -> null // finish w/o
    }
}
