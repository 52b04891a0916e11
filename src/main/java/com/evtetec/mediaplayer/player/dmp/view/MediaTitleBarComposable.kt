/*
 * Draws a dark gray bar with the content's title on the left and a share icon on the right. The
 * title takes all the width the icon leaves and is cut with an ellipsis after two lines. The icon
 * is a classic Android view hosted in Compose. Its click listener is set again on each update, so
 * a click always uses the latest content. A click shares only when the content carries share data:
 * it first sends a VideoShareEvent through the courier, then starts the share through ShareHelper.
 */
package com.evtetec.mediaplayer.player.dmp.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView

import com.evtetec.courier.Courier
import com.evtetec.helper.activity.ShareHelper
import com.evtetec.mediaplayer.R
import com.evtetec.mediaplayer.player.shared.titlebar.VideoShareEvent
import com.evtetec.player.data.PlayableMediaContent
import com.evtetec.share.Share
import com.evtetec.ui.widgets.iconfont.EspnIconView

/**
 * Test tags let UI tests find the bar, its text and the share icon.
 */
private const val TITLE_BAR_TAG = "Title_Bar"
private const val TITLE_BAR_TEXT_TAG = "Title_Bar_Text"
private const val TITLE_BAR_SHARE_ICON_TAG = "Title_Bar_Share_Icon"
/**
 * Height of the bar in dp. It is the same value as PLAYER_SECONDARY_ACTIONS_HEIGHT in DmpView.
 */
private const val TITLE_BAR_HEIGHT = 62
private const val TITLE_BAR_TEXT_SIZE = 14

@Composable
fun MediaTitleBarComposable(
    playableMediaContent: PlayableMediaContent,
    shareHelper: ShareHelper,
    courier: Courier,
    modifier: Modifier = Modifier
) {

    // Padding is applied after background, so the gray fills the whole bar while the content is
    // inset by 16 dp on each side.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(TITLE_BAR_HEIGHT.dp)
            .background(Color.DarkGray)
            .padding(horizontal = 16.dp)
            .testTag(TITLE_BAR_TAG),
        contentAlignment = Alignment.CenterStart
    ) {
        Row(
            modifier = Modifier.fillMaxSize(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the text all the space the icon does not take, so a long title
            // wraps and ellipsizes instead of pushing the icon off the bar.
            Text(
                text = playableMediaContent.mediaData.title,
                modifier = Modifier
                    .padding(end = 8.dp)
                    .weight(1f)
                    .testTag(TITLE_BAR_TEXT_TAG),
                color = Color.White,
                fontSize = TITLE_BAR_TEXT_SIZE.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
            )

            // factory creates the icon view only once, while update runs on each recomposition.
            // The listener set there therefore always refers to the current playableMediaContent.
            AndroidView(
                modifier = Modifier
                    .testTag(TITLE_BAR_SHARE_ICON_TAG),
                factory = { context ->
                    EspnIconView(context).apply {
                        setImageResource(R.drawable.ic_share)
                    }
                },
                update = { espnIconView ->
                    espnIconView.setOnClickListener {
                        // The share data is read when the icon is clicked. If it is null, the
                        // click does nothing and no event is sent.
                        val share: Share? = playableMediaContent.mediaData.share
                        if (share != null) {
                            // The analytics event is sent before the share starts, tagged with the
                            // "video" type passed to ShareHelper.
                            courier.send(VideoShareEvent)
                            shareHelper.startShare(share, "video")
                        }
                    }
                }
            )
        }
    }
}
