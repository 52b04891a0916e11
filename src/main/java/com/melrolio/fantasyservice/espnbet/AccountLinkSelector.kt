/*
 * Picks the unlink or the link settings from a bet config, by a flag fixed at construction; either
 * may be null.
 */
package com.melrolio.fantasyservice.espnbet

import com.melrolio.fantasyservice.espnbet.model.AccountLinkConfig
import com.melrolio.fantasyservice.espnbet.model.BetConfig

class AccountLinkSelector(private val unlink: Boolean) : Function1<BetConfig, AccountLinkConfig?> {
    override fun invoke(config: BetConfig): AccountLinkConfig? = if (unlink) config.accountUnlink else config.accountLink
}
