package com.solrotix.fantasy.injection.glue

import android.net.Uri
import com.evtetec.extension.collections.firstAfter
import com.evtetec.mvi.AndroidMviCycleFacade
import com.solrotix.fantasy.activity.main.view.MainViewIntent
import com.solrotix.fantasy.activity.main.viewmodel.MainActivityViewState

/**
 * Routes URLs to [MainViewIntent]s:
 * - [openUrl] opens a URL in the native browser, and
 * - [handleDeepLink] opens player links on the player screen and anything else in a web view.
 */
class DeepLinkRouter(
    val mviCycleFacade: AndroidMviCycleFacade<in MainViewIntent, MainActivityViewState>,
) {
    /**
     * Sends the URL to the native browser unchanged, with no player-link check.
     */
    fun openUrl(url: String) {
        mviCycleFacade.consume(MainViewIntent.StartSystemBrowser(url))
    }

    fun handleDeepLink(url: String) {
        val parsedUrl = Uri.parse(url)
        // Only paths starting with "/player/_/id/" are treated as player links; a null path counts
        // as not a player link.
        val isPlayerUrl = parsedUrl.path?.startsWith("/player/_/id/") == true
        val playerId = if (isPlayerUrl) {
            // Takes the segment after "id", e.g. "/player/_/id/1234/name" gives "1234".
            parsedUrl.pathSegments.firstAfter { it == "id" }
        } else {
            null
        }

        // A blank or missing id falls back to the web view, so a malformed player link still opens
        // somewhere.
        if (!playerId.isNullOrBlank()) {
            mviCycleFacade.consume(MainViewIntent.LoadPlayerCard(playerId, takeScreenshotFirst = false))
        } else {
            mviCycleFacade.consume(MainViewIntent.OpenModalUrl(url))
        }
    }
}
