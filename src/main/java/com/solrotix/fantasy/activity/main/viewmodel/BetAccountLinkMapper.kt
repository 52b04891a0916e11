/*
 * Turns an account-link config into bet account-link content. It combines each config's text with
 * a URL and link state fixed per mapper, and uses the square app icon as both logos.
 */
package com.solrotix.fantasy.activity.main.viewmodel

import com.evtetec.bet.accountlink.model.BetAccountLinkContent
import com.melrolio.fantasyservice.espnbet.model.AccountLinkConfig
import com.solrotix.fantasy.lm.football.R

/**
 * url and isBetLinked are fixed per mapper; the rest comes from each config.
 */
internal class BetAccountLinkMapper(
    private val url: String,
    private val isBetLinked: Boolean
) : (AccountLinkConfig) -> BetAccountLinkContent {

    override fun invoke(config: AccountLinkConfig): BetAccountLinkContent {
        // Destructuring is positional, taking the config's first four component functions in
        // order. Reordering AccountLinkConfig's properties would therefore silently swap title,
        // subtitle, description and button text.
        val (title, subTitle, description, buttonText) = config

        return BetAccountLinkContent(
            url = url,
            navigationTitle = title,
            isBetLinked = isBetLinked,
            heading = subTitle,
            appLogoResLight = R.drawable.fantasy_app_icon_square,
            appLogoResDark = R.drawable.fantasy_app_icon_square,
            description = description,
            buttonText = buttonText
        )
    }
}
