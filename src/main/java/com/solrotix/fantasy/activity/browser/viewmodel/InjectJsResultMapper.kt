/*
 * Copies the pair's string and optional group JSON into a GroupJsonInjected result; a null second
 * element passes through unchanged.
 */
package com.solrotix.fantasy.activity.browser.viewmodel

import com.solrotix.fantasy.activity.browser.model.GroupJson

object InjectJsResultMapper : (Pair<String, GroupJson?>) -> WebBrowserResult {
    override fun invoke(it: Pair<String, GroupJson?>) = WebBrowserResult.GroupJsonInjected(it.first, it.second)
}
