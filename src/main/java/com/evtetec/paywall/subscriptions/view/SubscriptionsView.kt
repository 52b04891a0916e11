/*
 * Runs the subscriptions screen inside the MVI loop. Adapter events become SubscriptionsIntent
 * values sent upstream, and each SubscriptionsViewState is drawn back onto the screen.
 * initialize() must run before render(), because it attaches the adapter to the RecyclerView and
 * wires up-navigation. That subscription is held in the view's composite disposable. Each render
 * updates the loading indicator, then shows either an error dialog that stops further drawing, or
 * the list data and a link or unlink toast.
 */
package com.evtetec.paywall.subscriptions.view

import android.widget.ProgressBar

import androidx.recyclerview.widget.RecyclerView

import com.evtetec.courier.Courier
import com.evtetec.extensions.showOrGone
import com.evtetec.mvi.relay.UpNavigationPressed
import com.evtetec.mvi.view.AndroidMviView
import com.evtetec.mvi.view.helper.activity.ActivityHelper
import com.evtetec.mvi.view.helper.activity.DialogHelper
import com.evtetec.mvi.view.helper.activity.ToolbarHelper
import com.evtetec.paywall.R
import com.evtetec.paywall.subscriptions.viewmodel.SubscriptionsViewState
import com.evtetec.telx.event.WarningEvent

import io.reactivex.Observable

public class SubscriptionsView
internal constructor(
    private val subscriptionsListAdapter: SubscriptionsListAdapter,
    private val toolbarHelper: ToolbarHelper,
    private val activityHelper: ActivityHelper,
    private val upNavigationRelay: Observable<UpNavigationPressed>,
    private val toastHelper: ToastHelper,
    private val courier: Courier,
    private val dialogHelper: DialogHelper,
    exceptionHandler: (Throwable) -> Unit
) : AndroidMviView<SubscriptionsIntent, SubscriptionsViewState>(exceptionHandler) {

    private fun setupUpNavigationButton() {
        toolbarHelper.setupWithUpNavigationAndTitle()

        // Each up press triggers a back press. A stream error is sent through courier as a warning
        // instead of being rethrown.
        addToCompositeDisposable(
            upNavigationRelay.subscribe(
                { activityHelper.performBackPress() },
                { courier.send(WarningEvent("Error in up navigation", it)) }
            )
        )
    }

    private fun subscriptionEvents(): Observable<SubscriptionsIntent> =
        subscriptionsListAdapter.events().map {
            // The when covers every case of the sealed event type, so each new event subclass
            // needs a matching intent here.
            when (it) {
                is SubscriptionsViewEvent.Subscribe -> SubscriptionsIntent.Subscribe(
                    it.entitlement
                )
                is SubscriptionsViewEvent.Store -> SubscriptionsIntent.StoreManagement
            }
        }

    // containerView must already be set, or the !! access throws.
    override fun initialize() {
        setupUpNavigationButton()
        // Set up the recycler view
        containerView!!.findViewById<RecyclerView>(R.id.subscriptions_list).adapter = subscriptionsListAdapter
    }

    override fun intentSources(): List<Observable<SubscriptionsIntent>> =
        listOf(subscriptionEvents())

    @Suppress("ComplexMethod")
    override fun render(viewState: SubscriptionsViewState) {
        // The loading indicator follows the loading flag on every render, error renders included.
        containerView!!.findViewById<ProgressBar>(R.id.subscriptions_loading_indicator).showOrGone(viewState.loading)
        if (viewState.errorDialog) {
            with(dialogHelper) {
                showDialog(
                    messageResource = R.string.subscription_error,
                    cancelable = false,
                    style = R.style.AlertDialogTheme,
                    clickHandler = positiveButtonToCloseActivity
                )
            }
            // Returning here skips list updates and toasts while the error dialog is shown.
            return
        }
        // Data is pushed only once loading has finished, so the old rows stay visible during a
        // reload.
        if (!viewState.loading) {
            subscriptionsListAdapter.setSubscriptions(viewState.data)
        }
        // If both toast flags are set, only the linked toast shows.
        if (viewState.linkToast) {
            toastHelper.showLinkedToast()
        } else if (viewState.unlinkToast) {
            toastHelper.showUnlinkedToast()
        }
    }
}
