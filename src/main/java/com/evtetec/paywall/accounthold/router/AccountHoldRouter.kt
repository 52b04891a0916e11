/*
 * Turns account hold side effects into navigation and dialogs on the hosting activity. URL effects
 * open either an external view intent or an in-app web view, both for a result under the shared
 * request code. Refresh success and dismiss finish the activity, and logout navigates home. A
 * failed refresh shows a dialog whose retry button feeds a RefreshEntitlements intent back into
 * the subcomponent's cycle, so this router handles the outcome again. A refresh error shows a
 * dismiss-only dialog. Side effects outside these cases are reported as warning events, not
 * thrown.
 */
package com.evtetec.paywall.accounthold.router

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import com.evtetec.courier.Courier
import com.evtetec.helper.activity.DialogButton
import com.evtetec.helper.activity.DialogHelper
import com.evtetec.mvi.MviRouter
import com.evtetec.mvi.MviSideEffect
import com.evtetec.navigation.ActivityArguments
import com.evtetec.navigation.HomeNavigator
import com.evtetec.paywall.R
import com.evtetec.paywall.accounthold.AccountHoldActivity
import com.evtetec.paywall.accounthold.injection.AccountHoldSubcomponent
import com.evtetec.paywall.accounthold.injection.REQUEST_CODE_ACCOUNT_HOLD_CTA
import com.evtetec.paywall.accounthold.view.AccountHoldIntent
import com.evtetec.paywall.accounthold.viewModel.AccountHoldSideEffect
import com.evtetec.telx.event.WarningEvent
import com.solrotix.webview.WebViewIntents

/**
 * Router for [AccountHoldActivity].
 *
 */
internal class AccountHoldRouter(
    private val activity: AccountHoldActivity,
    private val dialogHelper: DialogHelper,
    private val accountHoldSubcomponent: AccountHoldSubcomponent,
    private val courier: Courier,
    private val homeNavigator: HomeNavigator
) : MviRouter {

    override fun route(sideEffect: MviSideEffect) {
        when (sideEffect) {
            is AccountHoldSideEffect.OpenUrl -> openUrl(sideEffect.type, sideEffect.url)
            is AccountHoldSideEffect.RefreshEntitlementsSuccessful -> activity.finish()
            is AccountHoldSideEffect.RefreshEntitlementsFail -> {
                // Both messages are carried so that a retry can reissue the same intent and a
                // second failure shows the same texts.
                showRefreshEntitlementsFailedDialog(sideEffect.refreshEntitlementFailedMessage, sideEffect.refreshEntitlementErrorMessage)
            }
            is AccountHoldSideEffect.LogOut -> homeNavigator.navigate(ActivityArguments.Home())
            is AccountHoldSideEffect.RefreshEntitlementsError -> showRefreshEntitlementsErrorDialog(sideEffect.refreshEntitlementErrorMessage)
            is AccountHoldSideEffect.Dismiss -> activity.finish()
            else -> courier.send(WarningEvent("AccountHoldRouter received an unexpected side effect: $sideEffect"))
        }
    }

    /**
     * Shared by both dialogs, so closing either one through this button also closes the account
     * hold screen.
     */
    private fun createDismissButton(): DialogButton {
        val text = activity.getString(R.string.error_dialog_dismiss_button)
        val listener = DialogInterface.OnClickListener { _, _ -> activity.finish() }

        return DialogButton(text, listener)
    }

    /**
     * The two messages are captured in the listener so the re-sent intent matches the one that
     * failed.
     */
    private fun createRetryButton(refreshEntitlementFailedMessage: String, refreshEntitlementErrorMessage: String): DialogButton {
        val text = activity.getString(R.string.retry)
        // Retry re-enters the MVI cycle through the facade instead of calling the factories
        // directly. The result therefore passes through the normal result, side effect and route
        // path.
        val listener = DialogInterface.OnClickListener { _, _ ->
            accountHoldSubcomponent.mviCycleFacade.consume(
                AccountHoldIntent.RefreshEntitlements(refreshEntitlementFailedMessage, refreshEntitlementErrorMessage)
            )
        }

        return DialogButton(text, listener)
    }

    private fun openUrl(type: String, url: String) {
        // Only the exact type "google" goes to the system with ACTION_VIEW. Any other type, such
        // as "web", loads the URL in the in-app web view.
        if (type == "google") {
            val intent = Intent(Intent.ACTION_VIEW).apply {
                data = Uri.parse(url)
            }
            // Both branches launch under REQUEST_CODE_ACCOUNT_HOLD_CTA (757), so the activity sees
            // the same code whichever screen returns.
            activity.startActivityForResult(intent, REQUEST_CODE_ACCOUNT_HOLD_CTA)
        } else {
            activity.startActivityForResult(WebViewIntents.createIntent(activity, url), REQUEST_CODE_ACCOUNT_HOLD_CTA)
        }
    }

    /**
     * The only button supplied is dismiss, so a refresh error offers no retry, unlike the failed
     * case.
     */
    private fun showRefreshEntitlementsErrorDialog(refreshEntitlementErrorMessage: String) {
        dialogHelper.showDialog(
            refreshEntitlementErrorMessage,
            null,
            false,
            R.style.Theme_AppCompat_DayNight_Dialog_Alert,
            createDismissButton(),
            null,
            null
        )
    }

    private fun showRefreshEntitlementsFailedDialog(refreshEntitlementFailedMessage: String, refreshEntitlementErrorMessage: String) {
        // Retry is passed before dismiss, and the dismiss button is the same one the error dialog
        // uses.
        dialogHelper.showDialog(
            refreshEntitlementFailedMessage,
            null,
            false,
            R.style.Theme_AppCompat_DayNight_Dialog_Alert,
            createRetryButton(refreshEntitlementFailedMessage, refreshEntitlementErrorMessage),
            createDismissButton(),
            null
        )
    }
}
