/*
 * Tells the web app, through a startBetAccountUpdate command, to refresh account link status.
 */
package com.evtetec.webapp.cuento.betaccountlink

import com.evtetec.webapp.core.engine.commands.WebAppCommands

class BetAccountLinkCommands: WebAppCommands() {
    fun accountLinkUpdate() {
        publish("startBetAccountUpdate")
    }
}
