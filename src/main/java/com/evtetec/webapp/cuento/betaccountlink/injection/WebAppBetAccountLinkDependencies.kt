/*
 * Inputs the bet account link feature takes from the host: the handler that opens pages and the
 * stream signalling link status changes.
 */
package com.evtetec.webapp.cuento.betaccountlink.injection

import com.evtetec.webapp.cuento.betaccountlink.BetAccountLinkHandler

import io.reactivex.Observable

const val BET_ACCOUNT_LINK_UPDATE_SUBJECT: String = "BET_ACCOUNT_LINK_UPDATE_SUBJECT"

data class WebAppBetAccountLinkDependencies(
    val betAccountLinkHandler: BetAccountLinkHandler,
    val onUpdateLinkStatus: Observable<Unit>
)
