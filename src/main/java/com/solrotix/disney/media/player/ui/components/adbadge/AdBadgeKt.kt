/*
 * Draws the player's ad badge. AdBadgeWithLearnMore reads the countdown text and learn-more URL
 * from an AdBreakViewState and derives two flags from them: whether the ad is in progress and
 * whether the badge is clickable. It passes these to PlayerAdBadge. PlayerAdBadge draws a padded
 * ConstraintLayout, adds a rounded scrim only while the ad is in progress, and centers AdBadgeText
 * in it when there is text. AdBadgeText draws the text as a bold pill on its own background.
 */
package com.solrotix.disney.media.player.ui.components.adbadge

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.constraintlayout.compose.ConstraintLayout
import com.solrotix.disney.media.player.features.ads.AdBreakViewState
import com.solrotix.disney.media.player.ui.theme.PlayerDimens
import com.solrotix.disney.media.player.ui.theme.ThemeTypography
import com.solrotix.feature.compose.theme.adBadgeBackground
import com.solrotix.feature.compose.theme.adBadgeScrim
import com.solrotix.feature.compose.theme.onAdBadgeBackground

@Composable
fun PlayerAdBadge(
    modifier: Modifier,
    text: String?,
    inProgress: Boolean,
    showLearnMore: Boolean,
    onClick: () -> Unit,
) {
    // The container builds on this tagged modifier in both states, so the test tag stays
    // present in either state.
    val taggedModifier = modifier.testTag("PLAYER_AD_BADGE")

    // The scrim is added only while inProgress, but the padding is applied in both states. The
    // container therefore keeps its inner spacing even when it has no background.
    ConstraintLayout(
        modifier =
            taggedModifier
                .then(
                    if (inProgress) {
                        Modifier.background(
                            color = MaterialTheme.colors.adBadgeScrim,
                            shape = RoundedCornerShape(PlayerDimens.badgeCornerRadius),
                        )
                    } else {
                        Modifier
                    },
                ).padding(PlayerDimens.badgePadding),
    ) {
        val badge = createRef()
        // When text is null nothing is placed inside the layout. Only the padded container
        // remains, with the scrim if inProgress is true.
        if (text != null) {
            AdBadgeText(
                modifier =
                    Modifier
                        .constrainAs(badge) { centerTo(parent) }
                        .then(if (showLearnMore) Modifier.clickable(onClick = onClick) else Modifier),
                text = text,
            )
        }
    }
}

@Composable
fun AdBadgeWithLearnMore(
    modifier: Modifier,
    adsState: AdBreakViewState,
    onLearnMoreClick: (url: String) -> Unit,
) {
    val text = adsState.countdown
    val learnMoreUrl = adsState.learnMoreUrl
    // Either value alone is enough to count as in progress. For example, a null countdown with a
    // URL of "" still gives true, so the scrim shows with no text inside.
    val inProgress = text != null || learnMoreUrl != null
    // A blank URL such as "  " makes inProgress true but showLearnMore false. The badge is drawn,
    // but it can't be clicked.
    val showLearnMore = !learnMoreUrl.isNullOrBlank()
    // Keyed on adsState and onLearnMoreClick, the same lambda instance is reused across
    // recompositions until either key changes.
    val onClick =
        remember(adsState, onLearnMoreClick) {
            {
                // The URL is read again from adsState when the click happens. A null URL makes the
                // click a no-op instead of passing null on.
                val iconClickUrl = adsState.learnMoreUrl
                if (iconClickUrl != null) {
                    onLearnMoreClick(iconClickUrl)
                }
            }
        }

    PlayerAdBadge(
        modifier = modifier,
        text = text,
        inProgress = inProgress,
        showLearnMore = showLearnMore,
        onClick = onClick,
    )
}

@Composable
fun AdBadgeText(
    modifier: Modifier,
    text: String,
) {
    // The background is applied before the padding, so the color fills the padded area and forms
    // the pill. Bold is forced on top of the badgeText style.
    Text(
        text = text,
        modifier =
            modifier
                .testTag("PLAYER_AD_BADGE_TEXT_TEST_TAG")
                .background(
                    color = MaterialTheme.colors.adBadgeBackground,
                    shape = RoundedCornerShape(PlayerDimens.badgePadding),
                )
                .padding(
                    horizontal = PlayerDimens.badgePadding,
                    vertical = PlayerDimens.badgeVerticalPadding,
                ),
        color = MaterialTheme.colors.onAdBadgeBackground,
        style = ThemeTypography.badgeText.copy(fontWeight = FontWeight.Bold),
    )
}
