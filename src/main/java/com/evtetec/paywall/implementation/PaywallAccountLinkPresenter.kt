/*
 * Minimal PaywallClient.AccountLink implementation that always reports a non-tablet device and
 * ignores both link-account tracking callbacks.
 */
package com.evtetec.paywall.implementation

import android.content.Context
import unnamed.PaywallClient

class PaywallAccountLinkPresenter(
    val context: Context
) : PaywallClient.AccountLink {
    override val isTablet: Boolean
        get() = false

    override fun onTrackLinkAccountSuccess() = Unit
    override fun onTrackLinkAccountError() = Unit
}
