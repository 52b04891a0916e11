/*
 * Arranges up to four zones in a two-by-two grid inside a ConstraintLayout, each drawn as a
 * bordered, focusable, clickable box holding a shading gradient and a ZoneCard. Gaining focus
 * records the zone's index in zoneFocusPos, turns its border white and sends ZoneFocused; a click
 * also sends ZoneSelected. Clicks and long clicks write the index into prvZoneFocusPos, and an
 * effect at the end turns that into one animate() call and resets it to -1. Zone 0 requests focus
 * once, after it has first been placed.
 */
package com.solrotix.disney.media.player.features.multiview.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.solrotix.disney.media.player.features.multiview.MultiviewIntent
import com.solrotix.disney.media.player.features.multiview.MultiviewOverlayViewState
import com.solrotix.mvi.MviAction

/** Dark shade towards the bottom edge of a zone. */
@Composable
fun ZoneBottomGradient(modifier: Modifier) {
    // Transparent for the top three quarters, then ramps to black at about half opacity at the
    // bottom edge.
    Box(
        modifier = modifier
            .background(
                Brush.verticalGradient(
                    0.75f to Color.Transparent,
                    1.0f to Color(0x7F000000),
                ),
            )
            .fillMaxSize(1.0f),
    )
}

/**
 * The layout places zones by index, so zones beyond the fourth are composed without constraints.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun ConstraintLayoutScope.MultiviewItems(
    viewState: MultiviewOverlayViewState,
    animationOffset: Float,
    animate: () -> Unit,
    processIntent: (MviAction) -> Unit,
) {

    // Only written when a zone gains focus, so after focus leaves the grid ZoneCard still shows
    // the last focused zone as selected.
    val zoneFocusPos = remember { mutableIntStateOf(0) }
    // Starts at 0 rather than -1, so the effect at the end calls animate() once on first
    // composition.
    val prvZoneFocusPos = remember { mutableIntStateOf(0) }
    // Shared by all zones, but only zone 0 ever sets it.
    var isInitialFocusRequested by remember { mutableStateOf(false) }

    // All four refs are created whatever the zone count, because later zones link to earlier
    // zones' refs.
    val (zone0Ref, zone1Ref, zone2Ref, zone3Ref) = createRefs()
    val zones = viewState.zones

    // State remembered inside this loop belongs to the loop position, not to the zone object.
    zones.forEachIndexed { index, zone ->

        var isPositioned by remember { mutableStateOf(false) }
        val focusRequester = remember { FocusRequester() }
        var borderColor by remember { mutableStateOf(Color.Transparent) }
        val zoneCount = zones.size

        val modifier = Modifier
            .border(3.dp, borderColor, RoundedCornerShape(10.dp))
            .testTag("ZONE_TITLE_%s".format(index))
            .fillMaxWidth(0.5f)
            .fillMaxHeight(0.5f)
            .let { base ->
                // Only the first four zones have a slot in the layout
                when (index) {
                    // With two zones, linking both top and bottom centres zone 0 vertically, so
                    // the pair sits in the middle row.
                    0 -> base.constrainAs(zone0Ref) {
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                        if (zoneCount == 2) {
                            bottom.linkTo(parent.bottom)
                        }
                    }

                    // Linked between zone 0's end and the parent's end, so it is centred in the
                    // right half.
                    1 -> base.constrainAs(zone1Ref) {
                        top.linkTo(parent.top) // Same top
                        end.linkTo(parent.end)
                        start.linkTo(zone0Ref.end)
                        if (zoneCount == 2) {
                            bottom.linkTo(parent.bottom)
                        } else {
                            bottom.linkTo(zone2Ref.top)
                        }
                    }

                    // With three zones, linking both start and end centres zone 2 on the bottom
                    // row; with four it stays at the left.
                    2 -> base.constrainAs(zone2Ref) {
                        top.linkTo(zone0Ref.bottom)
                        start.linkTo(parent.start)
                        bottom.linkTo(parent.bottom)
                        if (zoneCount == 3) {
                            end.linkTo(parent.end)
                        }
                    }

                    // Fills the slot right of zone 2 and below zone 1.
                    3 -> base.constrainAs(zone3Ref) {
                        end.linkTo(parent.end)
                        start.linkTo(zone2Ref.end)
                        bottom.linkTo(parent.bottom)
                        top.linkTo(zone1Ref.bottom)
                    }

                    else -> base
                }
            }
            .focusRequester(focusRequester)
            .onGloballyPositioned { isPositioned = true }
            .onFocusChanged { focusState ->
                if (focusState.isFocused) {
                    // Stored before the intent is sent, so ZoneCard's isSelected follows focus
                    // even if processIntent does nothing.
                    zoneFocusPos.intValue = index
                    borderColor = Color.White
                    processIntent(MultiviewIntent.ZoneFocused(index))
                } else {
                    borderColor = Color.Transparent
                }
            }
            .focusable()
            .combinedClickable(
                onLongClick = {
                    prvZoneFocusPos.intValue = index
                    focusRequester.requestFocusSafely()
                },
                onClick = {
                    prvZoneFocusPos.intValue = index
                    focusRequester.requestFocusSafely()
                    processIntent(MultiviewIntent.ZoneSelected(zone))
                },
            )

        // Normal Zones
        Box(modifier = modifier) {
            // Zones touching the screen's bottom edge get only the bottom shade: both zones of
            // two, zone 2 of three, zones 2 and 3 of four; every other zone gets top and bottom
            // shading.
            if (zones.size == 2) {
                ZoneBottomGradient(Modifier.alpha(animationOffset))
            } else if (zones.size == 3 && index == 2) {
                ZoneBottomGradient(Modifier.alpha(animationOffset))
            } else if (zones.size == 4 && index > 1) {
                ZoneBottomGradient(Modifier.alpha(animationOffset))
            } else {
                ZoneEdgeGradient(Modifier.alpha(animationOffset))
            }
            ZoneCard(
                zone = zone,
                isSelected = zoneFocusPos.intValue == index,
                animationOffset = animationOffset,
            )
        }

        // Re-runs whenever either key changes; once zone 0 sets the flag, no zone's effect does
        // anything.
        LaunchedEffect(isPositioned, isInitialFocusRequested) {
            // Once the first zone is placed, request the initial focus on it a single time.
            if (!isInitialFocusRequested && isPositioned) {
                if (index == 0) {
                    isInitialFocusRequested = true
                    focusRequester.requestFocusSafely()
                }
            }
        }
    }

    // Clicking zone 2 sets the key from -1 to 2, so animate() runs and the value returns to -1;
    // clicking zone 2 again changes it once more, so animate() runs again. The reset itself
    // relaunches the effect, which then skips animate().
    LaunchedEffect(prvZoneFocusPos.intValue) {
        // Whenever there is a change in the Pos Value this LaunchedEffect will be processed
        if (prvZoneFocusPos.intValue != -1) {
            animate()
        }
        prvZoneFocusPos.intValue = -1
    }
}

/** Dark shade towards both the top and the bottom edge of a zone. */
@Composable
fun ZoneEdgeGradient(modifier: Modifier) {
    // Half-opaque black at both ends, fading to transparent over the outer quarter on each side.
    Box(
        modifier = modifier
            .background(
                Brush.verticalGradient(
                    0.0f to Color(0x7F000000),
                    0.25f to Color.Transparent,
                    0.75f to Color.Transparent,
                    1.0f to Color(0x7F000000),
                ),
            )
            .fillMaxSize(1.0f),
    )
}
