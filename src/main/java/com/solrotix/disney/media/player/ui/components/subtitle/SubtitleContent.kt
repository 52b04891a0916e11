package com.solrotix.disney.media.player.ui.components.subtitle

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.evtetec.dmp.PlaybackSessionEvent

@Composable
fun SubtitleContent(modifier: Modifier, cueEvent: PlaybackSessionEvent.CueEvent) {
    // The view is built once by factory; update reapplies the cues on each recomposition with a
    // new cueEvent.
    AndroidView(
        factory = { SubtitleView(it) },
        modifier = modifier,
        update = { it.setCues(cueEvent.cues) }
    )
}
