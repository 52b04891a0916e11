/*
 * Error fallback for a Single chain: it replaces any throwable with one generic paywall-error
 * result, so the stream emits a dialog state instead of ending in error.
 */
package com.solrotix.fantasy.activity.browser.viewmodel

import com.solrotix.fantasy.activity.browser.model.enums.WebBrowserDialog
import io.reactivex.Single
import io.reactivex.SingleSource

object EspnPlusPaywallErrorMapper : (Throwable) -> SingleSource<out WebBrowserResult> {
    override fun invoke(it: Throwable): SingleSource<out WebBrowserResult> =
        Single.just<WebBrowserResult.PaywallError>(WebBrowserResult.PaywallError(WebBrowserDialog.PAYWALL_ERROR_GENERIC))
}
