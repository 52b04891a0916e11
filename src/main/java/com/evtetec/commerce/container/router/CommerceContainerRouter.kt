/*
 * Turns the commerce container's MVI side effects into Android actions: finishing the activity
 * with a result, updating child screen view models, starting purchase, restore and identity flows,
 * showing dialogs and opening new containers. route sends each side effect type to a private
 * handler, and the handlers share the activity, the courier and the dialog helper. Login, register
 * and logout are Rx streams. Their results all go through lightBoxResult, which logs a failure or
 * sends a success call-to-action event. The intent extra keys come from the companion constants
 * file.
 */
package com.evtetec.commerce.container.router

import android.app.Activity.RESULT_CANCELED
import android.app.Activity.RESULT_OK
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.evtetec.commerce.container.CommerceContainerActivity
import com.evtetec.commerce.container.CommerceNavigator
import com.evtetec.commerce.container.viewmodel.CommerceContainerSideEffect
import com.evtetec.commerce.screen.view.ScreenIntent
import com.evtetec.commerce.screen.view.ScreenStyle
import com.evtetec.commerce.screen.viewmodel.ScreenViewModel
import com.evtetec.courier.Courier
import com.evtetec.helper.activity.ActivityHelper
import com.evtetec.helper.activity.DialogHelper
import com.evtetec.helper.app.StringHelper
import com.evtetec.identity.core.IdentityEvent
import com.evtetec.identity.core.IdentityProvider
import com.evtetec.identity.core.IdentityResult
import com.evtetec.libCommerce.R
import com.evtetec.log.DevLog
import com.evtetec.mvi.MviRouter
import com.evtetec.mvi.MviSideEffect
import com.evtetec.mvi.viewmodel.TagFragmentViewModelProvider
import com.evtetec.purchase.CallToActionTelxEvent
import com.evtetec.purchase.LaunchCustomPaywallFlow
import com.evtetec.purchase.Product
import com.evtetec.purchase.PurchaseProvider
import com.evtetec.purchase.PurchaseRestoreErrorEvent
import com.evtetec.purchase.PurchaseRestoreSuccessEvent
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy

class CommerceContainerRouter(
    private val activityHelper: ActivityHelper,
    private val childViewModelProvider: TagFragmentViewModelProvider<String>,
    private val identityProvider: IdentityProvider<*>,
    private val purchaseProvider: PurchaseProvider<Product>,
    private val dialogHelper: DialogHelper,
    private val activity: AppCompatActivity,
    private val stringHelper: StringHelper,
    private val commerceNavigator: CommerceNavigator,
    private val courier: Courier
) : MviRouter {

    /**
     * The when has one branch per listed side effect type; a side effect of any other type matches
     * no branch and is ignored.
     */
    override fun route(sideEffect: MviSideEffect) {
        when (sideEffect) {
            is CommerceContainerSideEffect.Exit -> exit(sideEffect)
            is CommerceContainerSideEffect.UpdateScreenData -> updateScreen(sideEffect)
            is CommerceContainerSideEffect.Initialize -> {
                // Skus come as a set, so duplicate skus produce a single query.
                purchaseProvider.queryProducts(sideEffect.skus.toList())
                // Images are only preloaded into Glide's cache here, so later loads of the same
                // sources can come from the cache.
                sideEffect.images.forEach { Glide.with(activity).load(it).preload() }
            }
            is CommerceContainerSideEffect.Purchase -> sideEffect.product?.let { purchaseProvider.purchase(activity, it) }
            is CommerceContainerSideEffect.Login -> login()
            is CommerceContainerSideEffect.Register -> register()
            is CommerceContainerSideEffect.Restore -> purchaseProvider.restore()
            is CommerceContainerSideEffect.RestoredPurchases -> restorePurchases(sideEffect)
            is CommerceContainerSideEffect.NewContainer -> newContainer(sideEffect)
            is CommerceContainerSideEffect.RestoreError -> restoreError()
            is CommerceContainerSideEffect.ActivationError -> activationError()
            is CommerceContainerSideEffect.ExistingSubscriptionFound -> existingSubscriptionFound()
            is CommerceContainerSideEffect.ConnectivityError -> connectivityError()
            is CommerceContainerSideEffect.ExternalUrl -> activityHelper.browse(sideEffect.url)
            is CommerceContainerSideEffect.Restart -> restart()
            is CommerceContainerSideEffect.RedeemCodeForProduct -> redeemCode(sideEffect.product)
        }
    }

    /**
     * A dismissal tag, when present, is announced through the courier and handed back in the
     * result intent together with the paywall navigation method.
     */
    private fun exit(sideEffect: CommerceContainerSideEffect.Exit) {
        // Only a CommerceContainerActivity is finished; for any other activity every Exit side
        // effect is ignored.
        if (activity is CommerceContainerActivity) {
            when {
                // Branch order matters: a non-empty tag wins even when entitlements are active, so
                // a tagged exit never sends the restore success event.
                !sideEffect.tag.isNullOrEmpty() -> {
                    courier.send(LaunchCustomPaywallFlow(sideEffect.tag))
                    activityHelper.finishWithResult(
                        RESULT_OK,
                        activity.intent
                            .putExtra(COMMERCE_DISMISS_TAG, sideEffect.tag)
                            .putExtra(PAYWALL_NAV_METHOD, sideEffect.paywallNavMethod)
                    )
                }
                // With no tag but active entitlements the result is RESULT_OK; otherwise, e.g. a
                // null tag and no entitlements, the activity finishes with RESULT_CANCELED and no
                // added extras.
                sideEffect.activeEntitlements -> handleActiveEntitlements(sideEffect)
                else -> activityHelper.finishWithResult(RESULT_CANCELED, activity.intent)
            }
        }
    }

    /**
     * The restore success event is sent only when the entitlements came from a restore; the result
     * carries the navigation method but never a dismissal tag.
     */
    private fun handleActiveEntitlements(sideEffect: CommerceContainerSideEffect.Exit) {
        if (sideEffect.restoring) {
            courier.send(PurchaseRestoreSuccessEvent)
        }
        activityHelper.finishWithResult(
            RESULT_OK,
            activity.intent
                .putExtra(PAYWALL_NAV_METHOD, sideEffect.paywallNavMethod)
        )
    }

    /**
     * Each screen's data goes to the child view model registered under that screen's id; a screen
     * whose id yields no view model is skipped.
     */
    private fun updateScreen(sideEffect: CommerceContainerSideEffect.UpdateScreenData) {
        sideEffect.screens.forEach {
            screenViewModel(it.id)?.process(ScreenIntent.Update(it))
        }
    }

    /**
     * Subscribing starts the login flow and sends the "login" call-to-action event at subscription
     * time; route discards the returned disposable.
     */
    private fun login() = identityProvider.login(activity)
        .doOnSubscribe(::onLoginSubscribed)
        .subscribe(::onLoginResult, ::onLoginFailure)

    private fun onLoginSubscribed(disposable: Disposable) = courier.send(
        CallToActionTelxEvent("login")
    )

    private fun onLoginResult(result: IdentityResult<*>) {
        lightBoxResult(result)
    }

    /**
     * A stream error is only logged, while a Failure result arriving as a value goes through
     * lightBoxResult instead.
     */
    private fun onLoginFailure(error: Throwable) {
        DevLog.error(error)
    }

    /**
     * Restart logs the user out; a success whose event is LOGOUT sends a "logout" call-to-action,
     * and a stream error is only logged.
     */
    private fun restart() = identityProvider.logout().subscribeBy(
        onError = ::onRestartFailure,
        onSuccess = ::onRestartResult
    )

    private fun onRestartResult(result: IdentityResult<*>) = lightBoxResult(result)
    private fun onRestartFailure(it: Throwable) = DevLog.error(it)

    /**
     * Mirrors login: the "register" call-to-action event is sent on subscription, and results and
     * errors follow the same paths.
     */
    private fun register() = identityProvider.register(activity)
        .doOnSubscribe(::onRegisterSubscribed)
        .subscribe(::onRegisterResult, ::onRegisterFailure)

    private fun onRegisterSubscribed(disposable: Disposable) = courier.send(
        CallToActionTelxEvent("register")
    )

    private fun onRegisterResult(result: IdentityResult<*>) = lightBoxResult(result)

    private fun onRegisterFailure(error: Throwable) {
        DevLog.error(error)
    }

    /**
     * An empty restore list sends a restore error event titled with the no-subscription string and
     * shows the matching dialog; any found purchase only shows the success dialog, with no courier
     * event.
     */
    private fun restorePurchases(sideEffect: CommerceContainerSideEffect.RestoredPurchases) = when {
        sideEffect.purchases.isEmpty() -> {
            val errorTitle = stringHelper.retrieve(R.string.no_subscription_found)
            courier.send(PurchaseRestoreErrorEvent(errorTitle))
            dialogHelper.showDialog(
                message = stringHelper.retrieve(R.string.no_subscription_found_message),
                title = errorTitle,
                style = R.style.ThemeDtci_AlertDialogTheme
            )
            // Ends the branch with Unit, so this branch's value is Unit whatever showDialog
            // returns.
            Unit
        }
        else -> dialogHelper.showDialog(
            message = stringHelper.retrieve(R.string.subscription_found_message),
            title = stringHelper.retrieve(R.string.subscription_found),
            style = R.style.ThemeDtci_AlertDialogTheme
        )
    }

    /**
     * Nothing happens when there is no current container.
     */
    private fun newContainer(sideEffect: CommerceContainerSideEffect.NewContainer) {
        sideEffect.currentContainer?.let {
            // Only REGULAR screens carry over into the new container; all other styles are
            // dropped.
            val regularScreens = it.screens.filter { screen -> screen.style == ScreenStyle.REGULAR }
            // The default screen is the requested id, else the first regular screen; e.g. a null
            // screenId with regular screens [a, b] gives a, and with no regular screens it is
            // null.
            commerceNavigator.newContainer(
                it.copy(
                    defaultScreenId = sideEffect.screenId ?: regularScreens.firstOrNull()?.id,
                    screens = regularScreens
                ),
                sideEffect.localDecisionContext
            )
        }
    }

    private fun restoreError() = dialogHelper.showDialog(
        message = stringHelper.retrieve(R.string.restore_error_message),
        title = stringHelper.retrieve(R.string.restore_error),
        style = R.style.ThemeDtci_AlertDialogTheme
    )

    /**
     * Unlike the restore dialog, this one sets cancelable to false and uses the helper's
     * positiveButtonToCloseActivity as its positive button.
     */
    private fun activationError() = dialogHelper.showDialog(
        message = stringHelper.retrieve(R.string.activation_error_message),
        title = stringHelper.retrieve(R.string.activation_error),
        cancelable = false,
        style = R.style.ThemeDtci_AlertDialogTheme,
        positiveButton = dialogHelper.positiveButtonToCloseActivity
    )

    /**
     * Uses the same positive button as the activation error but leaves cancelable at the helper's
     * default.
     */
    private fun connectivityError() = dialogHelper.showDialog(
        message = stringHelper.retrieve(R.string.connectivity_issues_message),
        title = stringHelper.retrieve(R.string.connectivity_issues),
        style = R.style.ThemeDtci_AlertDialogTheme,
        positiveButton = dialogHelper.positiveButtonToCloseActivity
    )

    private fun existingSubscriptionFound() = dialogHelper.showDialog(
        message = stringHelper.retrieve(R.string.existing_subscription_found_message),
        title = stringHelper.retrieve(R.string.subscription_found),
        cancelable = false,
        style = R.style.ThemeDtci_AlertDialogTheme
    )

    /**
     * The screen id doubles as the child view model's tag; callers handle a null result.
     */
    private fun screenViewModel(id: String) =
        childViewModelProvider.get(id, ScreenViewModel::class.java)

    /**
     * Maps a success event to its call-to-action name; any other event yields null, and then no
     * event is sent.
     */
    private fun actionFromIdentityResult(result: IdentityResult.Success<*>) = when (result.state.event) {
        IdentityEvent.LOGIN -> "login"
        IdentityEvent.ACCOUNT_CREATED -> "register"
        IdentityEvent.LOGOUT -> "logout"
        else -> null
    }

    /**
     * Starts the same purchase flow as Purchase, but here the product is non-null, so the call
     * always happens.
     */
    private fun redeemCode(product: Product) {
        purchaseProvider.purchase(activity, product)
    }

    /**
     * Shared result handler for login, register and restart.
     */
    private fun lightBoxResult(result: IdentityResult<*>) {
        when (result) {
            is IdentityResult.Failure -> {
                // A Failure without a throwable gets a RuntimeException built from its message, so
                // the log always has an error to report.
                DevLog.error(
                    result.throwable ?: RuntimeException(result.message),
                    "OneID error: ${result.message}"
                )
            }
            // On success only a call-to-action event is sent for the identity action
            else -> actionFromIdentityResult(result as IdentityResult.Success<*>)?.let {
                // e.g. an ACCOUNT_CREATED success sends CallToActionTelxEvent("register", success
                // = true).
                courier.send(CallToActionTelxEvent(callToAction = it, success = true))
            }
        }
    }
}
