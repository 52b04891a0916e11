/*
 * Turns the subscriptions screen's side effects into navigation to the paywall, the store's
 * subscription management page, account linking or the account hold screen. route picks the action
 * from the side effect's type. Any other type is sent through the courier as a warning. Before a
 * paywall launch, the entitlement manager is asked for an account hold, and if one exists the
 * account hold screen opens instead. An active ESPN entitlement stops the paywall launch entirely.
 */
package com.evtetec.paywall.paywall.subscriptions.router

import android.app.Activity
import android.content.Intent
import android.net.Uri

import com.evtetec.commerce.container.createCommerceContainerIntent
import com.evtetec.commerce.container.view.item.CommerceContainer
import com.evtetec.courier.Courier
import com.evtetec.mvi.MviRouter
import com.evtetec.mvi.MviSideEffect
import com.evtetec.paywall.accounthold.startAccountHoldActivity
import com.evtetec.paywall.paywall.nudge.AccountLinkActivity
import com.evtetec.paywall.paywall.subscriptions.viewmodel.SubscriptionsSideEffect
import com.evtetec.purchase.DtcLaunchPaywallEvent
import com.evtetec.telx.event.WarningEvent
import com.solrotix.billing.UserEntitlementManager

class SubscriptionsRouter(
    private val context: Activity,
    private val userEntitlementManager: UserEntitlementManager,
    private val courier: Courier
) : MviRouter {

    override fun route(sideEffect: MviSideEffect) {
        when {
            sideEffect is SubscriptionsSideEffect.Subscribe -> {
                launchPaywall(sideEffect.commerceContainer)
            }
            sideEffect is SubscriptionsSideEffect.StoreManagement -> {
                launchPlayStoreSubscriptionManagement()
            }
            sideEffect is SubscriptionsSideEffect.OpenAccountLink -> {
                launchAccountLink(sideEffect.navMethod)
            }
            sideEffect is SubscriptionsSideEffect.LaunchAccountHold -> {
                launchAccountHold()
            }
            else -> {
                // Unexpected side effects are reported as warnings rather than thrown or silently
                // dropped.
                courier.send(WarningEvent("SubscriptionsRouter received an unexpected side effect: $sideEffect"))
            }
        }
    }

    private fun launchAccountHold() {
        // A null result means there is no hold, and in that case nothing is started.
        userEntitlementManager.resolveAccountHold(context)?.let {
            startAccountHoldActivity(context, it, REQUEST_CODE)
        }
    }

    private fun launchAccountLink(navMethod: String) {
        AccountLinkActivity.startActivityForNudgeResult(context, navMethod, false)
    }

    private fun launchPaywall(commerceContainer: CommerceContainer) {
        // Make sure the user isn't in an Account Hold state before allowing them to subscribe here.
        val accountHold = userEntitlementManager.resolveAccountHold(context)
        if (accountHold != null) {
            startAccountHoldActivity(context, accountHold, REQUEST_CODE)
        } else {
            // Do not launch the paywall if an ESPN entitlement is active
            if (userEntitlementManager.hasEspnEntitlement()) return

            // The launch event with the source Settings is sent only on this path, so the early
            // return above skips both the event and the paywall.
            courier.send(DtcLaunchPaywallEvent("Settings"))

            // The commerce container is started for a result under REQUEST_CODE, the same code the
            // account hold screen uses. A caller's result handling therefore sees one code
            // whichever screen opened.
            context.startActivityForResult(
                createCommerceContainerIntent(
                    context,
                    commerceContainer
                ),
                REQUEST_CODE
            )
        }
    }

    private fun launchPlayStoreSubscriptionManagement() {
        // This is a plain VIEW intent on the store URL, opened by whichever app handles that link.
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(STORE_MANAGEMENT_URL)
        context.startActivity(intent)
    }

    companion object {
        /**
         * Shared by the account hold and paywall launches that this router starts for a result.
         */
        private const val REQUEST_CODE = 138
        private const val STORE_MANAGEMENT_URL = "https://play.google.com/store/account/subscriptions"
    }
}
