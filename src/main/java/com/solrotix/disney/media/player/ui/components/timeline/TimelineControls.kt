/*
 * Lays out the player's timer row: the remaining-time text, an optional broadcast button and a
 * fullscreen toggle, all pushed to the end of a full-width row. What shows depends on
 * timeline.remainingTimestamp, isLive, isSeekable and isCollapsed. No state is held here; clicks
 * go straight to the caller's lambdas, and the caller must supply the updated isCollapsed on the
 * next recomposition.
 */
package com.solrotix.disney.media.player.ui.components.timeline

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

import com.evtetec.mediaplayer.R
import com.solrotix.disney.media.player.accessibility.AccessibilityText
import com.solrotix.disney.media.player.features.timeline.TimelineViewState
import com.solrotix.disney.media.player.ui.components.common.CheckableIconButton
import com.solrotix.disney.media.player.ui.components.common.IconButton
import com.solrotix.disney.media.player.ui.utils.DeviceSizeUtils
import com.solrotix.disney.media.player.ui.utils.Dimens

/**
 * isCollapsed defaults to DeviceSizeUtils.isLandscape(). When a caller leaves it unset, the
 * broadcast button and the toggle icon both follow that result.
 */
@Composable
internal fun ShowTimelineControls(
    modifier: Modifier = Modifier,
    timeline: TimelineViewState,
    isCollapsed: Boolean = DeviceSizeUtils.isLandscape(),
    isSeekable: Boolean,
    onBroadcastClick: () -> Unit,
    onFullscreenClick: () -> Unit,
    accessibility: AccessibilityText,
    isLive: Boolean,
) {
    Row(
        modifier =
            modifier
                .testTag("PLAYER_CONTROLS_TIMER_CONTAINER_TEST_TAG")
                .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The inner row also fills the width, and Arrangement.End packs all of its children
        // against the end edge. The test tags on each container let UI tests find them.
        Row(
            modifier =
                Modifier
                    .testTag("PLAYER_CONTROLS_TOTAL_TIMER_CONTAINER_TEST_TAG")
                    .fillMaxWidth(),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The text needs two conditions: the timestamp must be non-null and the stream must
            // not be live. A live stream with a timestamp still shows nothing here.
            timeline.remainingTimestamp?.let {
                if (!isLive) {
                    Text(
                        text = it,
                        modifier =
                            Modifier
                                .padding(end = Dimens.Size16)
                                .testTag("PLAYER_CONTROLS_REMAINING_TIMESTAMP"),
                        style = MaterialTheme.typography.caption,
                    )
                }
            }

            // The broadcast button appears only when seeking is allowed and the controls are not
            // collapsed. With the default isCollapsed in landscape, it is hidden even for seekable
            // content.
            if (isSeekable && !isCollapsed) {
                IconButton(
                    contentDescription = accessibility.broadcast,
                    onClick = onBroadcastClick,
                    modifier =
                        Modifier
                            .padding(start = Dimens.Size24)
                            .testTag("PLAYER_CONTROLS_BROADCAST"),
                    resourceId = R.drawable.broadcast,
                )
            }

            // The new checked value is ignored, so the icon and content description change only
            // when the caller passes a new isCollapsed. Checked shows the collapsed icon;
            // unchecked shows the fullscreen icon.
            CheckableIconButton(
                checked = isCollapsed,
                onCheckedChange = { onFullscreenClick() },
                checkedResourceId = R.drawable.collapsed,
                uncheckedResourceId = R.drawable.fullscreen,
                checkedContentDescription = accessibility.collapsed,
                uncheckedContentDescription = accessibility.fullscreen,
                modifier = Modifier.testTag("PLAYER_CONTROLS_TOGGLE_FULLSCREEN"),
            )
        }
    }
}
