/*
 * Combiner that drops its Unit argument and returns the login result unchanged.
 */
package com.solrotix.fantasy.activity.browser.viewmodel

private class LoginResultSelector : (BrowserResult, Unit) -> BrowserResult {
    override fun invoke(loginResult: BrowserResult, unused: Unit): BrowserResult {
        return loginResult
    }
}
