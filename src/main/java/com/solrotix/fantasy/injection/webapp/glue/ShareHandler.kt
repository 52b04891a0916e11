package com.solrotix.fantasy.injection.webapp.glue

import com.evtetec.cuento.webapp.share.WebAppShareHandler
import com.evtetec.cuento.webapp.share.model.ShareResponse
import com.evtetec.mvi.AndroidMviCycleFacade
import com.solrotix.fantasy.activity.main.view.MainViewIntent
import com.solrotix.fantasy.activity.main.viewmodel.MainActivityViewState

/**
 * Implementation of [WebAppShareHandler] handling share actions coming from the webapp.
 */
internal class ShareHandler(
    private val mviCycleFacade: AndroidMviCycleFacade<in MainViewIntent, MainActivityViewState>,
) : WebAppShareHandler {

    /**
     * Ensures the sharesheet is launched.
     */
    override fun openShareSheet(shareResponse: ShareResponse) {
        // Hands the response to the main MVI cycle; this handler never shows the sheet itself.
        mviCycleFacade.consume(MainViewIntent.StartShare(shareResponse))
    }
}
