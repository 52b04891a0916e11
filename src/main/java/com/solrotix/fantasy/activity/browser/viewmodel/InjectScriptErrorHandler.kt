/*
 * Error callback that reports any throwable raised while preparing the injected script as an
 * ErrorEvent through the view model's courier.
 */
package com.solrotix.fantasy.activity.browser.viewmodel

import com.evtetec.telx.event.ErrorEvent

private class InjectScriptErrorHandler(
    private val viewModel: BrowserViewModel
) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        viewModel.courier.send(ErrorEvent("Failed to set up JS script to be injected in more games page", e))
    }
}
