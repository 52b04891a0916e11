/*
 * Renders a centered card with a row of three images, an optional heading and description, and an
 * optional action button, all driven by one BetAccountLinkContent and a dark-mode flag.
 * BetAccountLinkCard resolves a color set once from darkMode and passes it to each private
 * section, so every section draws with the same palette. The dark flag also picks the app logo
 * drawable. Together with isBetLinked, it also picks the status image shown between the two logos.
 * Test tags on the card, each image and the button let UI tests find those nodes, and four
 * previews use previewArgs to cover every mix of linked state and dark mode.
 */
package com.evtetec.bet.accountlink.view.ui

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview

import com.evtetec.bet.accountlink.R
import com.evtetec.bet.accountlink.model.BetAccountLinkContent

/**
 * These tag strings are public so tests can look nodes up by them; if a value changes, lookups
 * that use the old string no longer match.
 */
const val ACCOUNT_LINK_CARD_TAG: String = "accountLinkCard"

const val DK_LOGO_TAG: String = "DkLogoTag"

const val APP_LOGO_TAG: String = "appLogoTag"

const val LINK_STATUS_ICON_TAG: String = "linkStatusIcon"

const val ACCOUNT_LINK_BUTTON_TAG: String = "accountLinkButtonTag"

@Composable
fun BetAccountLinkCard(
    config: BetAccountLinkContent,
    darkMode: Boolean,
    onButtonClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The colors are resolved once here and handed to every child, so the background, texts,
    // button and logo shadow all follow the same darkMode value.
    val colors: BetAccountLinkColors = BetAccountLinkColors.from(darkMode)
    // Modifier order matters here: the caller's modifier comes first, and the background is drawn
    // before padding. The rounded background therefore fills the whole card, padding included.
    // spacedBy with CenterVertically keeps the sections centered when the card is given more
    // height than its content needs.
    Column(
        modifier = modifier
            .testTag(ACCOUNT_LINK_CARD_TAG)
            .background(
                color = colors.cardBackground,
                shape = RoundedCornerShape(BetAccountLinkDimens.CornerRadius),
            )
            .padding(BetAccountLinkDimens.CardPadding),
        verticalArrangement = Arrangement.spacedBy(BetAccountLinkDimens.SectionSpacing, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The app logo is chosen here, so the row only receives a resource id; for example,
        // darkMode true passes appLogoResDark and false passes appLogoResLight.
        BetAccountLinkLogosRow(
            isBetLinked = config.isBetLinked,
            appLogoRes = if (darkMode) config.appLogoResDark else config.appLogoResLight,
            darkMode = darkMode,
            colors = colors,
        )
        // Heading and description may be null or blank, and the text section drops each one on its
        // own. Spacing then appears only between parts that are present.
        BetAccountLinkText(
            heading = config.heading,
            description = config.description,
            colors = colors,
        )
        // The click handler is passed through unchanged, but the button section renders nothing
        // when buttonText is null or blank.
        BetAccountLinkActionButton(
            text = config.buttonText,
            onClick = onButtonClick,
            colors = colors,
        )
    }
}

@Composable
private fun BetAccountLinkLogosRow(
    isBetLinked: Boolean,
    @DrawableRes appLogoRes: Int,
    darkMode: Boolean,
    colors: BetAccountLinkColors,
    modifier: Modifier = Modifier,
) {
    // Children are laid out in a fixed order: the fixed logo drawable, then the status image, then
    // the app logo. Both logos are square at AppLogoSize, while the status image has its own width
    // and height.
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(BetAccountLinkDimens.ElementSpacing),
    ) {
        Image(
            painter = painterResource(id = R.drawable.dk_account_link),
            contentDescription = "DraftKings logo",
            modifier = Modifier
                .testTag(DK_LOGO_TAG)
                .width(BetAccountLinkDimens.AppLogoSize)
                .height(BetAccountLinkDimens.AppLogoSize),
        )
        // The drawable depends on both the link state and dark mode; betLinkStatusDrawable picks
        // it.
        Image(
            painter = painterResource(id = betLinkStatusDrawable(isBetLinked, darkMode)),
            contentDescription = "Link status image",
            modifier = Modifier
                .testTag(LINK_STATUS_ICON_TAG)
                .width(BetAccountLinkDimens.LinkIconWidth)
                .height(BetAccountLinkDimens.LinkIconHeight),
        )
        // The shadow is applied after the size modifiers, so it follows the logo's bounds. The
        // same colors.shadow tint is used for spot and ambient light, so the shadow changes with
        // dark mode.
        Image(
            painter = painterResource(id = appLogoRes),
            contentDescription = "App logo",
            modifier = Modifier
                .testTag(APP_LOGO_TAG)
                .width(BetAccountLinkDimens.AppLogoSize)
                .height(BetAccountLinkDimens.AppLogoSize)
                .shadow(
                    elevation = BetAccountLinkDimens.ShadowElevation,
                    spotColor = colors.shadow,
                    ambientColor = colors.shadow,
                ),
        )
    }
}

@Composable
private fun BetAccountLinkText(
    heading: String?,
    description: String?,
    colors: BetAccountLinkColors,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(BetAccountLinkDimens.ElementSpacing),
    ) {
        // isNullOrBlank smart-casts heading to a non-null String inside the branch, which lets
        // Text accept it. A whitespace-only heading such as "  " is skipped just like null.
        if (!heading.isNullOrBlank()) {
            Text(
                text = heading,
                color = colors.title,
                textAlign = TextAlign.Center,
                fontSize = BetAccountLinkTypography.TitleFontSize,
                fontWeight = FontWeight.Black,
                fontFamily = BentonSansFontFamily,
            )
        }
        // The description follows the same rule as the heading and additionally sets a line
        // height, because it may wrap over several lines.
        if (!description.isNullOrBlank()) {
            Text(
                text = description,
                color = colors.description,
                textAlign = TextAlign.Center,
                fontSize = BetAccountLinkTypography.BodyFontSize,
                fontWeight = FontWeight.Normal,
                fontFamily = BentonSansFontFamily,
                lineHeight = BetAccountLinkTypography.BodyLineHeight,
            )
        }
    }
}

@Composable
private fun BetAccountLinkActionButton(
    text: String?,
    onClick: () -> Unit,
    colors: BetAccountLinkColors,
    modifier: Modifier = Modifier,
) {
    // orEmpty turns null into "", so both null and blank text return early. In that case neither
    // the button nor ACCOUNT_LINK_BUTTON_TAG exists in the tree.
    val buttonText = text.orEmpty()
    if (buttonText.isBlank()) return

    // widthIn and heightIn set only minimums, so longer text can grow the button beyond
    // ButtonMinWidth and ButtonMinHeight.
    RoundedButton(
        text = buttonText,
        colors = colors,
        onClick = onClick,
        modifier = modifier
            .testTag(ACCOUNT_LINK_BUTTON_TAG)
            .widthIn(min = BetAccountLinkDimens.ButtonMinWidth)
            .heightIn(min = BetAccountLinkDimens.ButtonMinHeight),
    )
}

@Composable
private fun RoundedButton(
    text: String,
    colors: BetAccountLinkColors,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Only backgroundColor is overridden, so disabled and content colors keep the ButtonDefaults
    // values. The label color is set directly on the Text instead.
    Button(
        onClick = onClick,
        modifier = modifier,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = colors.buttonBackground,
        ),
        shape = RoundedCornerShape(BetAccountLinkDimens.PillCornerRadius),
    ) {
        Text(
            text = text,
            color = colors.buttonText,
            textAlign = TextAlign.Center,
            fontSize = BetAccountLinkTypography.ButtonFontSize,
            fontWeight = FontWeight.SemiBold,
            fontFamily = BentonSansFontFamily,
            lineHeight = BetAccountLinkTypography.ButtonLineHeight,
        )
    }
}

/**
 * Builds sample content for the previews. The heading and button text switch with isLinked, the
 * same drawable serves as both the light and dark app logo, and url is empty.
 */
private fun previewArgs(isLinked: Boolean, darkMode: Boolean): PreviewArgs {
    val heading: String = if (isLinked) {
        "Your Fieldhouse Wagers Account is Linked"
    } else {
        "Link Your Fieldhouse Wagers Account"
    }
    val buttonText: String = if (isLinked) "Unlink Account" else "Link Account"
    val config: BetAccountLinkContent = BetAccountLinkContent(
        url = "",
        isBetLinked = isLinked,
        navigationTitle = "Fieldhouse Wagers Integration",
        appLogoResLight = R.drawable.espn_icon_rounded,
        appLogoResDark = R.drawable.espn_icon_rounded,
        heading = heading,
        description = "Connect your DraftKings Sportsbook and Fieldhouse accounts " +
            "for exclusive benefits and personalized experience.",
        buttonText = buttonText,
    )
    return PreviewArgs(darkMode = darkMode, config = config)
}

/**
 * Maps the two flags to one of four drawables: isBetLinked chooses between the linked pair and the
 * chain pair, and darkMode chooses the dark or light variant. For example, false and false fall
 * through to the else branch and return espn_bet_chain_light.
 */
private fun betLinkStatusDrawable(isBetLinked: Boolean, darkMode: Boolean): Int {
    return when {
        isBetLinked && darkMode -> R.drawable.espn_bet_linked_dark
        isBetLinked && !darkMode -> R.drawable.espn_bet_linked_light
        !isBetLinked && darkMode -> R.drawable.espn_bet_chain_dark
        else -> R.drawable.espn_bet_chain_light
    }
}

/**
 * Each preview passes a no-op click handler, so tapping the button in a preview does nothing.
 */
@Preview(showSystemUi = true)
@Composable
private fun PreviewDarkUnlinked() {
    val args = previewArgs(isLinked = false, darkMode = true)
    BetAccountLinkCard(
        config = args.config,
        darkMode = args.darkMode,
        onButtonClick = {},
    )
}

@Preview(showSystemUi = true)
@Composable
private fun PreviewLightLinked() {
    val args = previewArgs(isLinked = true, darkMode = false)
    BetAccountLinkCard(
        config = args.config,
        darkMode = args.darkMode,
        onButtonClick = {},
    )
}

@Preview(showSystemUi = true)
@Composable
private fun PreviewLightUnlinked() {
    val args = previewArgs(isLinked = false, darkMode = false)
    BetAccountLinkCard(
        config = args.config,
        darkMode = args.darkMode,
        onButtonClick = {},
    )
}

@Preview(showSystemUi = true)
@Composable
private fun PreviewDarkLinked() {
    val args = previewArgs(isLinked = true, darkMode = true)
    BetAccountLinkCard(
        config = args.config,
        darkMode = args.darkMode,
        onButtonClick = {},
    )
}
