package com.solrotix.fantasy.injection.webapp.glue

import com.evtetec.cuento.webapp.paywall.espn.WebAppSubscriptionEspnHandler
import com.evtetec.mvi.AndroidMviCycleFacade
import com.solrotix.fantasy.activity.main.view.MainViewIntent
import com.solrotix.fantasy.activity.main.viewmodel.MainActivityViewState

/**
 * Implementation of [WebAppSubscriptionEspnHandler] handling subscription actions coming from
 * the webapp.
 */
internal class SubscriptionHandler(
    private val parentMviCycle: AndroidMviCycleFacade<in MainViewIntent, MainActivityViewState>,
) : WebAppSubscriptionEspnHandler {

    /**
     * Dispatches [MainViewIntent.LaunchIntent] to the parent MVI cycle.
     */
    override fun openSubscriptions() {
        // Same intent as the support entry below, so the two actions are handled alike here.
        parentMviCycle.consume(MainViewIntent.LaunchIntent)
    }

    /**
     * Sends the same LaunchIntent as openSubscriptions; nothing here tells the two apart.
     */
    override fun openSubscriptionsSupport() {
        parentMviCycle.consume(MainViewIntent.LaunchIntent)
    }
}
