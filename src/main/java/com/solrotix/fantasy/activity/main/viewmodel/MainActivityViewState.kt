/*
 * Immutable state of the main screen: contentStack orders destinations bottom to top,
 * backgroundContent holds entries set aside, and the other fields carry theme, dialog, loading
 * phase, deep-link flag, player card and a theme refresh counter.
 */
package com.solrotix.fantasy.activity.main.viewmodel

import com.evtetec.mvi.MviViewState
import com.melrolio.fantasyservice.cuentoconfig.model.SplashSponsorship
import com.solrotix.fantasy.activity.main.model.enums.PaywallErrorType

data class MainActivityViewState(
    val contentStack: List<FragmentDestination> = emptyList(),
    val backgroundContent: List<FragmentDestination> = emptyList(),
    val darkMode: Boolean? = null,
    val dialog: PaywallErrorType? = null,
    val loading: ActivityPhase = ActivityPhase.Phase2Loop(SplashSponsorship()),
    val fromDeepLink: Boolean = false,
    val playerCardRef: PlayerCardRef? = null,
    val themeRefreshVersion: Int = 0
) : MviViewState {

    /**
     * Null when contentStack is empty.
     */
    val topContent: FragmentDestination? get() = contentStack.lastOrNull()
}
