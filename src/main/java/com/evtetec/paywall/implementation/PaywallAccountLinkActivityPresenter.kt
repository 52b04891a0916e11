/*
 * Implements PaywallClient.AccountLinkActivity with no behavior: every lifecycle, tracking and
 * navigation callback returns Unit, and the stored context is not read here.
 */
package com.evtetec.paywall.implementation

import android.content.Context
import unnamed.PaywallClient

class PaywallAccountLinkActivityPresenter(
    val context: Context
) : PaywallClient.AccountLinkActivity {

    override fun onStart() = Unit

    override fun onStop() = Unit

    override fun onTurnOnNotification() = Unit

    override fun onTrackABTestSuccess() = Unit

    override fun onGoToMvpdLogin() = Unit

    override fun onDoAccountLink() = Unit
}
