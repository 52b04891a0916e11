/*
 * Pairs a dark-mode flag with account-link content in one value.
 */
package com.evtetec.bet.accountlink.view.ui

import com.evtetec.bet.accountlink.model.BetAccountLinkContent

internal data class PreviewArgs(val darkMode: Boolean, val config: BetAccountLinkContent)
