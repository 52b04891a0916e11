package com.solrotix.disney.media.player.features.subtitles;

import com.solrotix.disney.media.player.analytics.actions.PlaybackPhase;

import kotlin.jvm.functions.Function1;

public final class SubtitleEventAction implements Function1 {

    public final boolean enabled;

    public SubtitleEventAction(boolean z) {
        this.enabled = z;
    }

    @Override
    public final Object invoke(Object obj) {
        SubtitleViewState it;
        it = (SubtitleViewState) obj;
        // Same mapping as the toggle action: enabled gives START, otherwise END; the state only
        // drives the cast.
        PlaybackPhase playbackPhase = this.enabled ? PlaybackPhase.START : PlaybackPhase.END;
        return new ClosedCaptioningIntent(playbackPhase);
    }
}
