/*
 * Bundles a linked flag, a dark-mode flag and account-link content into one value.
 */
package com.evtetec.bet.accountlink.view.ui

import com.evtetec.bet.accountlink.model.BetAccountLinkContent

internal data class ScreenPreviewArgs(
    val isLinked: Boolean,
    val darkMode: Boolean,
    val config: BetAccountLinkContent
)
