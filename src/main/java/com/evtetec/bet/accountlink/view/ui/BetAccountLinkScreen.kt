/*
 * Builds the account-link screen in Compose as a Scaffold with a top bar holding a centered title
 * and a back button, above a body holding a width-capped card. BetAccountLinkScreen turns the
 * darkMode flag into background, header text and header container colors once. It passes them down
 * so the status-bar area, app bar and body share one palette. Back presses and card button clicks
 * go straight to the caller's lambdas, and the screen holds no state of its own. Four previews
 * cover each pairing of linked state and dark mode with sample content.
 */
package com.evtetec.bet.accountlink.view.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.evtetec.bet.accountlink.R
import com.evtetec.bet.accountlink.model.BetAccountLinkContent

@Composable
fun BetAccountLinkScreen(
    config: BetAccountLinkContent,
    darkMode: Boolean,
    onBackPressed: () -> Unit,
    onButtonClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // backgroundDark and backgroundLight are the file's private vals at its end. The same color
    // fills both the Scaffold and the body Box, so no padded gap shows a different shade.
    val backgroundColor = if (darkMode) backgroundDark else backgroundLight
    val headerTextColor = if (darkMode) Color.White else Color(0xFF111317)
    val headerContainerColor = if (darkMode) Color(0xFF15181C) else Color.White

    // The Scaffold measures the top bar and hands its height to the body as innerPadding, so the
    // card starts below the header instead of under it.
    Scaffold(
        modifier = modifier.fillMaxSize(),
        backgroundColor = backgroundColor,
        topBar = {
            BetAccountLinkScreenContainer(
                headerContainerColor = headerContainerColor,
                headerTextColor = headerTextColor,
                content = config,
                onBackPressed = onBackPressed
            )
        }
    ) { innerPadding ->
        BetAccountLinkScreenBody(
            backgroundColor = backgroundColor,
            content = config,
            darkMode = darkMode,
            onButtonClick = onButtonClick,
            innerPadding = innerPadding,
        )
    }
}

@Composable
private fun BetAccountLinkScreenContainer(
    headerContainerColor: Color,
    headerTextColor: Color,
    content: BetAccountLinkContent,
    onBackPressed: () -> Unit
) {
    // statusBarsPadding pads only the Column's content, so the TopAppBar moves below the status
    // bar. The Surface still paints the header color behind that inset, so the strip above the bar
    // matches the header and not the Scaffold background.
    Surface(color = headerContainerColor) {
        Column(modifier = Modifier.statusBarsPadding()) {
            // backgroundColor => the topBar background color, contentColor => its title and icon
            TopAppBar(
                title = {
                    BetAccountLinkScreenHeader(headerTextColor = headerTextColor, content = content)
                },
                navigationIcon = {
                    renderBackButton(onBackPressed, headerTextColor)
                },
                backgroundColor = headerContainerColor,
                contentColor = headerTextColor,
                elevation = 0.dp
            )
        }
    }
}

/**
 * The title slot begins after the 48dp navigation icon, so the extra 48dp at the end balances it.
 * The centered text then sits at the middle of the whole bar, not of the slot.
 */
@Composable
private fun BetAccountLinkScreenHeader(
    headerTextColor: Color,
    content: BetAccountLinkContent
) {
    // end padding matches the navigation icon's width
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(end = 48.dp),
        contentAlignment = Alignment.Center
    ) {
        // A null navigationTitle shows as empty text, which leaves the bar with just the back
        // button.
        Text(
            text = content.navigationTitle ?: "",
            color = headerTextColor,
            fontFamily = PlayoffProCondensedFontFamily,
            fontWeight = FontWeight.Bold,
            fontSize = 18.sp,
            textAlign = TextAlign.Center
        )
    }
}

@Composable
private fun BetAccountLinkScreenBody(
    backgroundColor: Color,
    content: BetAccountLinkContent,
    darkMode: Boolean,
    onButtonClick: () -> Unit,
    innerPadding: PaddingValues,
) {
    // The outer Box fills the space under the header and pins the card to the top center. On a
    // window 800dp wide, the 520dp cap below leaves 140dp of background on each side.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(innerPadding)
            .background(backgroundColor, RectangleShape),
        contentAlignment = Alignment.TopCenter
    ) {
        // Main content, width capped
        Box(
            modifier = Modifier
                .padding(PaddingValues(top = 20.dp))
                .widthIn(max = 520.dp),
            contentAlignment = Alignment.TopCenter
        ) {
            // fillMaxWidth inside the capped Box lets the card grow to 520dp. On narrower windows
            // it takes the full width.
            BetAccountLinkCard(
                content,
                darkMode,
                onButtonClick,
                Modifier.fillMaxWidth()
            )
        }
    }
}

@Preview
@Composable
private fun PreviewLightUnlinked() {
    val args = screenPreviewArgs(isLinked = false, darkMode = false)
    BetAccountLinkScreen(
        config = args.config,
        darkMode = args.darkMode,
        onBackPressed = {},
        onButtonClick = {}
    )
}

@Preview
@Composable
private fun PreviewDarkLinked() {
    val args = screenPreviewArgs(isLinked = true, darkMode = true)
    BetAccountLinkScreen(
        config = args.config,
        darkMode = args.darkMode,
        onBackPressed = {},
        onButtonClick = {}
    )
}

@Preview
@Composable
private fun PreviewLightLinked() {
    val args = screenPreviewArgs(isLinked = true, darkMode = false)
    BetAccountLinkScreen(
        config = args.config,
        darkMode = args.darkMode,
        onBackPressed = {},
        onButtonClick = {}
    )
}

@Preview
@Composable
private fun PreviewDarkUnlinked() {
    val args = screenPreviewArgs(isLinked = false, darkMode = true)
    BetAccountLinkScreen(
        config = args.config,
        darkMode = args.darkMode,
        onBackPressed = {},
        onButtonClick = {}
    )
}

/**
 * Supplies sample content for the previews. isLinked is passed in as the content's linked flag and
 * also picks the headline, body text and button label, so the texts always match the state.
 */
private fun screenPreviewArgs(isLinked: Boolean, darkMode: Boolean): ScreenPreviewArgs =
    ScreenPreviewArgs(
        isLinked,
        darkMode,
        BetAccountLinkContent(
            "",
            isLinked,
            "DraftKings Sportsbook Integration",
            R.drawable.espn_icon_rounded,
            R.drawable.espn_icon_rounded,
            if (isLinked) "Your DraftKings Account is Linked" else "Link to unlock the full betting experience!",
            if (isLinked) "You can unlink your DraftKings account at any time." else "Connect your DraftKings Sportsbook and Sportcast accounts for exclusive benefits and personalized experience.",
            if (isLinked) "Unlink My Account" else "Link My Account",
        )
    )

/**
 * The auto-mirrored arrow flips in right-to-left layouts. The tint follows the header text color,
 * so the icon contrasts with the header in both modes.
 */
@Composable
private fun renderBackButton(
    onClick: () -> Unit,
    tint: Color
) {
    IconButton(onClick = onClick) {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = "Back",
            tint = tint
        )
    }
}
private val backgroundLight: Color = Color(0xFFEDEEF0)
private val backgroundDark: Color = Color(0xFF101113)
