/*
 * Renders the subscriptions screen and turns row taps and completed purchase redemptions into
 * screen intents. initialize sets up up-navigation, seeds the remembered dark-mode flag, attaches
 * the list adapter and connects the purchase provider. render runs for each new view state: it
 * toggles the loading indicator and shows a blocking error dialog when one is set. Otherwise it
 * fills the list, shows a link or unlink toast and re-themes the list when the state's dark mode
 * differs from the last one applied. Rx subscriptions are added to the base class's composite
 * disposable.
 */
package com.evtetec.paywall.paywall.subscriptions.view

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatDelegate
import androidx.savedstate.SavedStateRegistry

import com.evtetec.courier.Courier
import com.evtetec.extensions.isDarkModeEnabled
import com.evtetec.extensions.showOrGone
import com.evtetec.helper.activity.ActivityHelper
import com.evtetec.helper.activity.DialogButton
import com.evtetec.helper.activity.DialogHelper
import com.evtetec.helper.app.StringHelper
import com.evtetec.helper.app.ThemedColorHelper
import com.evtetec.log.DevLog
import com.evtetec.mvi.relay.UpNavigationPressed
import com.evtetec.mvi.view.AndroidBindingMviView
import com.evtetec.mvi.view.helper.activity.ToolbarHelper
import com.evtetec.paywall.R
import com.evtetec.paywall.databinding.ActivityMviSubscriptionsBinding
import com.evtetec.paywall.paywall.nudge.ToastHelper
import com.evtetec.paywall.paywall.subscriptions.enums.SubscriptionErrorDialog
import com.evtetec.paywall.paywall.subscriptions.viewmodel.SubscriptionsViewState
import com.evtetec.purchase.Product
import com.evtetec.purchase.PurchaseEvent
import com.evtetec.purchase.PurchaseProvider
import com.evtetec.telx.event.WarningEvent

import io.reactivex.Observable

/**
 * Key under which the base class keeps saved state in the SavedStateRegistry; it is built from the
 * class's simple name, so renaming the class changes the key.
 */
private val SAVED_STATE_KEY: String = "${SubscriptionsView::class.simpleName}.savedState"

class SubscriptionsView(
    private val activity: Activity,
    private val subscriptionsListAdapter: SubscriptionsListAdapter,
    private val toolbarHelper: ToolbarHelper,
    private val activityHelper: ActivityHelper,
    purchaseProvider: PurchaseProvider<out Product>,
    private val upNavigationRelay: Observable<UpNavigationPressed>,
    private val toastHelper: ToastHelper,
    private val courier: Courier,
    private val dialogHelper: DialogHelper,
    private val stringHelper: StringHelper,
    private val themedColorHelper: ThemedColorHelper,
    private val darkModeFeatureEnabled: Boolean,
    savedStateRegistry: SavedStateRegistry,
    exceptionHandler: (Throwable) -> Unit
) : AndroidBindingMviView<ActivityMviSubscriptionsBinding, SubscriptionsIntent, SubscriptionsViewState>(
    savedStateRegistry, SAVED_STATE_KEY, exceptionHandler
) {

    /**
     * Narrows the out-projected provider type so it can be used as a PurchaseProvider<Product>
     * inside this class.
     */
    private val purchaseProvider = purchaseProvider as PurchaseProvider<Product>

    /**
     * Last dark-mode value applied to the list; it stays null until initialize seeds it, and
     * render compares each state against it.
     */
    private var darkMode: Boolean? = null

    override val viewBindingFactory: (LayoutInflater, ViewGroup?, Boolean) -> ActivityMviSubscriptionsBinding =
        ActivityMviSubscriptionsBinding::inflate

    override fun initialize() {
        setupUpNavigationButton()
        // Darkmode
        if (darkModeFeatureEnabled) {
            // Seeded from the context's current theme, so the first render only re-themes when the
            // state disagrees with it.
            darkMode = activityHelper.context().isDarkModeEnabled()
        } else {
            // With the feature off, the activity's local night mode is forced off; in both
            // branches the remembered value is false.
            if (activityHelper.localNightMode != AppCompatDelegate.MODE_NIGHT_NO) {
                activityHelper.localNightMode = AppCompatDelegate.MODE_NIGHT_NO
                darkMode = false
            } else {
                // darkmode seeded with default
                darkMode = false
            }
        }
        // list
        binding.subscriptionsList.adapter = subscriptionsListAdapter
        // subscription processing
        purchaseProvider.connect(activity)
        // Completed redemptions come back as intents; an error is only logged, and under Rx rules
        // it also ends this subscription.
        purchaseProvider.purchaseEvents().subscribe(::handlePurchaseEvent, ::logPurchaseError)
            .addToCompositeDisposable()
    }

    /**
     * Re-binding every row lets the rows pick up the themed colors, then the list background is
     * reset from the themed color.
     */
    private fun setColorTheme() {
        // this causes all rows to rerender
        subscriptionsListAdapter.notifyDataSetChanged()
        binding.subscriptionsList.setBackgroundColor(themedColorHelper.colorInt(R.color.subscription_support_background))
    }

    private fun setupUpNavigationButton() {
        toolbarHelper.setupWithUpNavigationAndTitle()
        // Each up press performs a back press; an error is sent as a warning event, which also
        // ends this subscription.
        upNavigationRelay.subscribe(
            { activityHelper.performBackPress() },
            { error -> courier.send(WarningEvent("Error in up navigation", error)) }
        ).addToCompositeDisposable()
    }

    override fun intentSources(): List<Observable<SubscriptionsIntent>> =
        listOf(subscriptionEvents())

    override fun render(viewState: SubscriptionsViewState, savedState: Bundle?) {
        binding.subscriptionsLoadingIndicator.showOrGone(viewState.loading)
        // A set error dialog takes precedence: the return skips the list update, the toasts and
        // the theme check for this state.
        if (viewState.errorDialog != null) {
            when (viewState.errorDialog) {
                SubscriptionErrorDialog.SUBSCRIPTION -> showSubscriptionErrorDialog()
                SubscriptionErrorDialog.PAYWALL -> showPaywallErrorDialog()
                SubscriptionErrorDialog.LOCATION -> showLocationErrorDialog()
            }
            return
        }
        // While loading, the list is left as it was rather than replaced with the state's data.
        if (!viewState.loading) {
            subscriptionsListAdapter.setSubscriptions(viewState.data)
        }
        // If both flags are set, only the linked toast is shown.
        if (viewState.linkToast) toastHelper.displayLinkedToast()
        else if (viewState.unlinkToast) toastHelper.displayUnlinkedToast()
        // For example, with darkMode false and a state carrying true, the list is re-themed and
        // true is stored, so a later state with true does nothing.
        if (viewState.darkMode != darkMode) {
            setColorTheme()
            darkMode = viewState.darkMode
        }
    }

    private fun subscriptionEvents(): Observable<SubscriptionsIntent> =
        subscriptionsListAdapter.events().map {
            // Maps each adapter event one-to-one: Subscribe becomes Subscribe and Store becomes
            // StoreManagement; the sealed type makes the when exhaustive.
            when (it) {
                is SubscriptionsViewEvent.Subscribe ->
                    SubscriptionsIntent.Subscribe

                is SubscriptionsViewEvent.Store -> SubscriptionsIntent.StoreManagement
            }
        }

    private fun handlePurchaseEvent(event: PurchaseEvent) {
        // Only RedemptionCompleted produces an intent; every other event is just debug-logged.
        when (event) {
            is PurchaseEvent.RedemptionCompleted -> produceIntent(SubscriptionsIntent.ReturnFromPaywall)
            else -> DevLog.debug("purchaseEvents() event $event")
        }
    }

    private fun logPurchaseError(error: Throwable) {
        DevLog.error(error, "purchaseEvents() error")
    }

    /**
     * The dialog can't be cancelled, so OK is the only way out; it dismisses the dialog and emits
     * DismissDialog so the state can clear the error.
     */
    private fun showLocationErrorDialog() {
        dialogHelper.showDialog(
            message = R.string.error_paywall_location,
            positiveButton = DialogButton(stringHelper.retrieve(android.R.string.ok)) { dialog, _ ->
                dialog.dismiss()
                produceIntent(SubscriptionsIntent.DismissDialog)
            },
            cancelable = false,
            style = R.style.AlertDialogTheme
        )
    }

    /**
     * Same flow as the location dialog, with the paywall-load message.
     */
    private fun showPaywallErrorDialog() {
        dialogHelper.showDialog(
            message = R.string.error_paywall_load,
            positiveButton = DialogButton(stringHelper.retrieve(android.R.string.ok)) { dialog, _ ->
                dialog.dismiss()
                produceIntent(SubscriptionsIntent.DismissDialog)
            },
            cancelable = false,
            style = R.style.AlertDialogTheme
        )
    }

    private fun showSubscriptionErrorDialog() {
        // Unlike the other dialogs, this one uses the helper's close-activity button instead of
        // emitting DismissDialog.
        dialogHelper.showDialog(
            message = R.string.subscription_error,
            positiveButton = dialogHelper.positiveButtonToCloseActivity,
            cancelable = false,
            style = R.style.AlertDialogTheme
        )
    }
}
