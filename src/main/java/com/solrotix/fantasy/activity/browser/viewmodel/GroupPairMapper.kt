/*
 * Maps a string and GroupJson pair to an InjectEspnPageJs result, passing the first and second
 * elements in order.
 */
package com.solrotix.fantasy.activity.browser.viewmodel

import com.solrotix.fantasy.activity.browser.model.GroupJson

private class GroupPairMapper() : (Pair<String, GroupJson>) -> BrowserResult {

    override fun invoke(pair: Pair<String, GroupJson>): BrowserResult =
        BrowserResult.InjectEspnPageJs(pair.first, pair.second)

}
