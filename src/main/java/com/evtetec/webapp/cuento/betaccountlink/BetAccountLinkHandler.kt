/*
 * Native side that opens the link or unlink page for a url.
 */
package com.evtetec.webapp.cuento.betaccountlink

interface BetAccountLinkHandler {
    fun openBetAccountLink(url: String)
    fun openBetAccountUnlink(url: String)
}
