package com.evtetec.bet.accountlink.analytics

import com.evtetec.telx.TelxEvent

/**
 * Is Bet Linked Data Tel.X event.
 *
 * @property isBetLinked Whether has a linked Bet account.
 */
data class BetAccountLinkUpdate(
    val isBetLinked: Boolean
) : TelxEvent
