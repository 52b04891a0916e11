package com.solrotix.disney.media.player.features.subtitles;

import com.solrotix.disney.media.player.analytics.actions.PlaybackPhase;

import kotlin.jvm.functions.Function1;

public final class SubtitleToggleAction implements Function1 {

    public final boolean enabled;

    /**
     * The flag is fixed at construction, so each toggle needs its own instance.
     */
    public SubtitleToggleAction(boolean z) {
        this.enabled = z;
    }

    @Override
    public final Object invoke(Object obj) {
        SubtitleViewState it;
        it = (SubtitleViewState) obj;
        // True maps to START and false to END; the incoming state is cast but not read.
        PlaybackPhase playbackPhase = this.enabled ? PlaybackPhase.START : PlaybackPhase.END;
        return new ClosedCaptioningIntent(playbackPhase);
    }
}
