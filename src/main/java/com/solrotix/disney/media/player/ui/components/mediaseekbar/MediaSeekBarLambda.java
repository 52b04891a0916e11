/*
 * Replays one MediaSeekBarKt.MediaSeekBar call under a composer, forwarding the nine values
 * captured by the constructor in a fixed order. The content slot is itself a Function2 and, like
 * onSeek, is passed on without being invoked here.
 */
package com.solrotix.disney.media.player.ui.components.mediaseekbar;

import androidx.compose.runtime.e3;

import com.solrotix.disney.media.player.features.timeline.TimelineViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MediaSeekBarLambda implements Function2 {
    public final boolean enabled;
    public final boolean visible;
    public final androidx.compose.ui.k modifier;
    public final TimelineViewState timelineState;
    /**
     * Composable content slot of the same Function2 shape as this class, passed straight to
     * MediaSeekBar.
     */
    public final Function2 content;
    /**
     * Seek callback taking one argument, only forwarded and never called in this class.
     */
    public final Function1 onSeek;
    public final boolean isLive;
    public final com.solrotix.disney.media.player.ui.components.mediaseekbar.models.MediaSeekbarUiState config;
    public final com.solrotix.disney.media.player.ui.components.mediaseekbar.models.MediaSeekbarDimens style;


    public MediaSeekBarLambda(androidx.compose.ui.k modifier, TimelineViewState timelineState, com.solrotix.disney.media.player.ui.components.mediaseekbar.models.MediaSeekbarUiState config,
                                              boolean enabled, boolean visible, com.solrotix.disney.media.player.ui.components.mediaseekbar.models.MediaSeekbarDimens style, Function2 content, Function1 onSeek, boolean isLive, int flags) {
        this.modifier = modifier;
        this.timelineState = timelineState;
        this.config = config;
        this.enabled = enabled;
        this.visible = visible;
        this.style = style;
        this.content = content;
        this.onSeek = onSeek;
        this.isLive = isLive;
    }

    @Override
    public final Object invoke(Object obj, Object changedInt) {
        ((Integer)changedInt).getClass();
        // The changed argument is the fixed e3.e(7), whatever integer invoke receives.
        int changed = e3.e(7);
        MediaSeekBarKt.MediaSeekBar(this.modifier, this.timelineState, this.config, this.enabled, this.visible, this.style, this.content, this.onSeek, this.isLive, (androidx.compose.runtime.o) obj, changed);
        return Unit.a;
    }
}
