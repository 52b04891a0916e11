/*
 * Callbacks that BetAccountLinkRouter wraps: report a link update with its URL, or dismiss.
 */
package com.evtetec.bet.accountlink

interface BetAccountLinkHandler {
    fun betAccountUpdate(url: String, isBetLinked: Boolean)
    fun dismiss()
}
