package com.solrotix.disney.media.player.ui.components.subtitle

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.common.text.CueGroup
import com.evtetec.dmp.PlaybackSessionEvent
import com.google.android.exoplayer2.ui.SubtitleView

@Composable
fun SubtitleContent(modifier: Modifier, cueEvent: PlaybackSessionEvent.CueEvent) {
    // The view is built once by factory; update reapplies the cues on each recomposition with a
    // new cueEvent. The served ExoPlayer SubtitleView draws them, so the cue group is handed on in
    // its ExoPlayer form.
    AndroidView(
        factory = { SubtitleView(it) },
        modifier = modifier,
        update = { it.setCues(CueGroup.toExo(cueEvent.cueGroup)?.cues) }
    )
}
