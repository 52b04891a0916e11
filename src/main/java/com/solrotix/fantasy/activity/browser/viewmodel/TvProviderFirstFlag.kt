/*
 * Identity function; used as a filter, it keeps only true values.
 */
package com.solrotix.fantasy.activity.browser.viewmodel

internal object TvProviderFirstFlag : (Boolean) -> Boolean {

    override fun invoke(it: Boolean) = it
}
