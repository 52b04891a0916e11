package com.evtetec.bet.accountlink.view

import android.content.res.Configuration
import com.evtetec.bet.accountlink.model.BetAccountLinkContent
import com.evtetec.mvi.MviIntent

/**
 * Intents the view can send to the view model; AccountLinkUpdate carries the url and link flag the
 * router later passes on to the handler.
 */
sealed class BetAccountLinkIntent : MviIntent {
    /**
     * Initialize Intent for the Bet Account Link UI
     */
    data class Initialize(val betContent: BetAccountLinkContent) : BetAccountLinkIntent()

    /**
     * Back Pressed Intent for back button clicks
     */
    object BackPressed : BetAccountLinkIntent()

    /**
     * Account Link Update Intent
     */
    data class AccountLinkUpdate(val url: String, val isBetLinked: Boolean) : BetAccountLinkIntent()

    /**
     * Configuration Changed Intent
     */
    data class ConfigurationChanged(val configuration: Configuration) : BetAccountLinkIntent()
}
