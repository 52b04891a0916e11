package com.solrotix.disney.media.player.features.subtitles;

import com.solrotix.disney.media.player.analytics.actions.PlaybackPhase;

import com.solrotix.mvi.MviEffect;

import kotlin.jvm.functions.Function1;

public final class SubtitleEventAction implements Function1<SubtitleViewState, MviEffect> {

    public final boolean enabled;

    public SubtitleEventAction(boolean z) {
        this.enabled = z;
    }

    @Override
    public final MviEffect invoke(SubtitleViewState it) {
        // Same mapping as the toggle action: enabled gives START, otherwise END; the state is not
        // read.
        PlaybackPhase playbackPhase = this.enabled ? PlaybackPhase.START : PlaybackPhase.END;
        return new ClosedCaptioning(playbackPhase);
    }
}
