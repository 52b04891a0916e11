/*
 * Composes the ad badge inside a constraint layout scope: an "Ad" label pinned to the start, an
 * optional countdown placed after it, and an optional divider plus "Learn More" link placed after
 * whichever of the two comes last. Each composition first writes resetTrigger and resets the
 * scope, then creates three fresh references and attaches a constraint block to each one. The
 * placement rules live in small block objects (ParentConstraintBlock, AnchorConstraintBlock,
 * TextAnchorConstraintBlock), and the link's click goes through ClickForwarder.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.solrotix.disney.media.player.ui.components.adbadge

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.solrotix.disney.media.player.ui.theme.PlayerTypography
import com.solrotix.disney.media.player.ui.utils.badgeInnerPadding
import com.solrotix.disney.media.player.ui.utils.badgeSectionSpacing
import com.solrotix.disney.media.player.ui.utils.countdownTrailingSpacing
import com.solrotix.disney.media.player.ui.utils.dividerHeight
import com.solrotix.disney.media.player.ui.utils.dividerSpacing
import com.solrotix.disney.media.player.ui.utils.dividerWidth

import kotlin.Unit

class AdBadgeContent2(
    private val resetTrigger: MutableState<Unit>,
    private val constraintsScope: ConstraintLayoutScope,
    private val onAdClick: () -> Unit,
    private val countdownText: String?,
    private val showLearnMore: Boolean,
    private val onLearnMoreClick: () -> Unit
) {
    @Composable
    operator fun invoke() {
        // The trigger is written on every composition, before the references are rebuilt, so
        // anything that reads this state, such as a measure pass, is tied to each rebuild.
        resetTrigger.value = Unit
        // Clears the references made by the previous composition, so createRefs below starts from
        // an empty set instead of adding more references each time.
        constraintsScope.reset()
        with(constraintsScope) {
            // The second reference is used by the countdown; it is created even when there is no
            // countdown, and then nothing is constrained to it.
            val (adLabel, hotspot, learnMoreText) = createRefs()
            val parentBlock = remember { ParentConstraintBlock }
            AdBadgeText(
                Modifier
                    .constrainAs(adLabel, parentBlock)
                    .testTag("PLAYER_AD_BADGE_AD_TEXT"),
                "Ad"
            )
            val learnMoreVisible = showLearnMore
            // The countdown appears only for non-null text; it sits right after the label and is
            // centred vertically in the parent.
            if (countdownText != null) {
                val anchorBlock = remember(adLabel) { AnchorConstraintBlock(adLabel) }
                Text(
                    text = countdownText,
                    modifier = Modifier
                        .constrainAs(hotspot, anchorBlock)
                        .padding(
                            start = badgeSectionSpacing,
                            end = if (learnMoreVisible) countdownTrailingSpacing else badgeInnerPadding
                        )
                        .testTag("PLAYER_AD_BADGE_COUNTDOWN"),
                    color = Color.White,
                    style = PlayerTypography.adBadge.copy(fontWeight = FontWeight.Black)
                )
            }
            if (learnMoreVisible) {
                // The block is keyed on countdownText, so it is rebuilt when the countdown appears
                // or disappears and the link's anchor changes with it.
                val textAnchorBlock = remember(countdownText, hotspot, adLabel) {
                    TextAnchorConstraintBlock(countdownText, hotspot, adLabel)
                }
                Row(
                    modifier = Modifier
                        .constrainAs(learnMoreText, textAnchorBlock)
                        .padding(start = badgeSectionSpacing),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Divider between the countdown and the learn more link
                    Box(
                        Modifier
                            .padding(end = dividerSpacing)
                            .height(dividerHeight)
                            .width(dividerWidth)
                            .background(Color.White.copy(alpha = 0.24f), RoundedCornerShape(badgeInnerPadding))
                    )
                    // The remembered forwarder gives clickable the same object until
                    // onLearnMoreClick changes.
                    val clickForwarder = remember(onLearnMoreClick) { ClickForwarder(onLearnMoreClick) }
                    Text(
                        text = "Learn More",
                        modifier = Modifier
                            .testTag("PLAYER_AD_BADGE_LEARN_MORE")
                            .clip(RoundedCornerShape(badgeInnerPadding))
                            .clickable(onClick = clickForwarder)
                            .padding(horizontal = badgeInnerPadding, vertical = dividerSpacing),
                        color = Color.White,
                        style = PlayerTypography.adBadge
                    )
                }
            }
        }
    }
}
