/*
 * Returns its Boolean unchanged, so as a filter it passes only true.
 */
package com.solrotix.fantasy.activity.browser.viewmodel

internal object TvProviderSecondFlag : (Boolean) -> Boolean {

    override fun invoke(it: Boolean) = it
}
