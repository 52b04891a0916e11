package com.evtetec.bet.accountlink.view

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import com.evtetec.bet.accountlink.viewmodel.BetAccountLinkViewState
import com.evtetec.mvi.view.AndroidComposeMviView

/**
 * BetAccountLinkView
 */
class BetAccountLinkView(
    initialState: BetAccountLinkViewState,
    exceptionHandler: (Throwable) -> Unit
) : AndroidComposeMviView<BetAccountLinkIntent, BetAccountLinkViewState>(initialState, exceptionHandler) {

    /**
     * Wraps every View call in a MaterialTheme with default values, so colors follow that theme
     * rather than the dark mode flag in the state.
     */
    override val theme: @Composable (@Composable () -> Unit) -> Unit = { content ->
        MaterialTheme {
            content()
        }
    }

    /**
     * View Function for consuming View State to update UI and dispatching Intent events
     * @param viewState: Given ViewState of the Bet Account Link UI
     **/
    @Composable
    override fun View(viewState: BetAccountLinkViewState) {
        BetAccountLinkUi(
            viewState = viewState,
            onBackPressed = {
                produceIntent(BetAccountLinkIntent.BackPressed)
            },
            onButtonClick = {
                produceIntent(BetAccountLinkIntent.AccountLinkUpdate(viewState.content.url, viewState.content.isBetLinked))
            }
        )
    }
}
