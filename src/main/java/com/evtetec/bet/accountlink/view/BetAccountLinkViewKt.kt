@file:JvmName("BetAccountLinkViewKt")

package com.evtetec.bet.accountlink.view

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.evtetec.bet.accountlink.view.ui.BetAccountLinkScreen
import com.evtetec.bet.accountlink.viewmodel.BetAccountLinkViewState

/**
 * Account Link UI
 */
@Composable
fun BetAccountLinkUi(
    viewState: BetAccountLinkViewState,
    onBackPressed: () -> Unit,
    onButtonClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Fills the whole window so the screen covers any content behind it.
    Box(
        modifier = modifier
            .fillMaxSize()
    ) {
        // The button callback is wired to onButtonClick, so pressing it sends the account link
        // update rather than closing the screen.
        BetAccountLinkScreen(
            config = viewState.content,
            darkMode = viewState.darkModeEnabled,
            onBackPressed = onBackPressed,
            onButtonClick = onButtonClick
        )
    }
}
