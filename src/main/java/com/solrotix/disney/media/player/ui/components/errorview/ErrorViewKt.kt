/*
 * Renders a full-screen player error from a PlayerErrorViewState: a tinted box centres a column
 * holding the title, the message and one button, separated by Spacers. ErrorView reads the three
 * strings from the state and passes the button text and onDismiss down to ErrorButton, which only
 * forwards the click. Neither function keeps any state of its own. Every visible element carries a
 * test tag, so UI tests can find the container, layout, title, message, button and button label
 * separately. Sizes come from Dimens, most of them chosen through adaptiveValue from a pair of
 * values.
 */
package com.solrotix.disney.media.player.ui.components.errorview

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import com.solrotix.disney.media.player.features.error.PlayerErrorViewState
import com.solrotix.disney.media.player.ui.utils.Dimens
import com.solrotix.disney.media.player.ui.utils.adaptiveValue
import com.solrotix.feature.compose.theme.playerErrorBackground
import com.solrotix.feature.compose.theme.playerErrorButtonBackground

/**
 * The caller's modifier is applied only to the outer box, before its test tag and full-size fill;
 * the inner column always starts from a fresh Modifier.
 */
@Composable
fun ErrorView(
    modifier: Modifier,
    errorViewState: PlayerErrorViewState,
    onDismiss: () -> Unit
) {
    val title = errorViewState.errorTitle
    val message = errorViewState.errorMessage
    val buttonText = errorViewState.errorButtonText

    // The rectangular background covers the whole area under the box, and the centre alignment
    // keeps the column in the middle of it.
    Box(
        modifier = modifier
            .testTag(PLAYER_ERROR_CONTAINER_TEST_TAG)
            .fillMaxSize()
            .background(MaterialTheme.colors.playerErrorBackground, RectangleShape),
        contentAlignment = Alignment.Center
    ) {
        Column(
            modifier = Modifier
                .testTag(PLAYER_ERROR_LAYOUT_TEST_TAG)
                .padding(Dimens.errorLayoutPadding),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Both texts are white and centred; the title uses the heaviest weight, W900, while
            // the message weight is itself picked by adaptiveValue.
            Text(
                text = title,
                modifier = Modifier.testTag(PLAYER_ERROR_TITTLE_TEST_TAG),
                color = Color.White,
                fontSize = adaptiveValue(Dimens.titleFontSize, Dimens.titleFontSizeLarge),
                fontWeight = FontWeight.W900,
                textAlign = TextAlign.Center,
                lineHeight = adaptiveValue(Dimens.titleLineHeight, Dimens.titleLineHeightLarge)
            )
            Spacer(modifier = Modifier.height(adaptiveValue(Dimens.spacingSmall, Dimens.spacingMedium)))
            Text(
                text = message,
                modifier = Modifier.testTag(PLAYER_ERROR_MESSAGE_TEST_TAG),
                color = Color.White,
                fontSize = adaptiveValue(Dimens.messageFontSize, Dimens.messageFontSizeLarge),
                fontWeight = adaptiveValue(FontWeight.W600, FontWeight.W700),
                textAlign = TextAlign.Center,
                lineHeight = adaptiveValue(Dimens.messageFontSizeLarge, Dimens.titleFontSize)
            )
            Spacer(modifier = Modifier.height(adaptiveValue(Dimens.spacingMedium, Dimens.spacingLarge)))
            // Pressing the button calls onDismiss directly, and the minimum width and height stop
            // a short label from shrinking the button below those sizes.
            ErrorButton(
                text = buttonText,
                onClick = onDismiss,
                modifier = Modifier
                    .testTag(PLAYER_ERROR_BUTTON_TEST_TAG)
                    .widthIn(min = Dimens.buttonMinWidth)
                    .heightIn(min = Dimens.buttonMinHeight)
            )
        }
    }
}

/**
 * Material button with rounded corners and the theme's error-button background; the label has its
 * own test tag and uses the theme's button typography.
 */
@Composable
fun ErrorButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier
) {
    Button(
        modifier = modifier,
        onClick = onClick,
        shape = RoundedCornerShape(Dimens.buttonCornerRadius),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = MaterialTheme.colors.playerErrorButtonBackground
        ),
        content = {
            Text(
                text = text,
                modifier = Modifier.testTag(PLAYER_ERROR_BUTTON_TEXT_TEST_TAG),
                style = MaterialTheme.typography.button
            )
        }
    )
}
