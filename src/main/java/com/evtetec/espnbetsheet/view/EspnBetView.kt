/*
 * Renders the bet sheet with Compose inside MaterialTheme and turns the menu's button click into a
 * LaunchEspnBet intent. Nothing is drawn while the state has no sheet; otherwise the sheet and the
 * dark mode flag go to ContextualMenuContent.
 */
package com.evtetec.espnbetsheet.view

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import com.evtetec.espnbetsheet.view.ui.ContextualMenuContent
import com.evtetec.espnbetsheet.viewmodel.EspnBetViewState
import com.evtetec.mvi.view.AndroidComposeMviView

class EspnBetView(
    initialViewState: EspnBetViewState,
    exceptionHandler: (Throwable) -> Unit
) : AndroidComposeMviView<EspnBetIntent, EspnBetViewState>(
    initialViewState,
    exceptionHandler
) {
    override val theme: @Composable (@Composable () -> Unit) -> Unit = { content ->
        MaterialTheme {
            content()
        }
    }

    @Composable
    override fun View(
        viewState: EspnBetViewState
    ) {
        if (viewState.betSheet == null) return
        viewState.betSheet?.let { betSheet ->
            ContextualMenuContent(
                menuItem = betSheet,
                isDarkMode = viewState.isDarkModeEnabled,
                onButtonClick = { isBetOptOut ->
                    produceIntent(
                        EspnBetIntent.LaunchEspnBet(
                            optOut = isBetOptOut,
                            url = viewState.betSheet!!.url,
                            exitModalVersion = viewState.betSheet!!.exitModalVersion,
                            origin = viewState.betSheet!!.origin
                        )
                    )
                }
            )
        }
    }
}
