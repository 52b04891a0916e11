package com.solrotix.disney.media.player.features.subtitles;

import com.solrotix.disney.media.player.analytics.actions.PlaybackPhase;

import com.solrotix.mvi.MviEffect;

import kotlin.jvm.functions.Function1;

public final class SubtitleToggleAction implements Function1<SubtitleViewState, MviEffect> {

    public final boolean enabled;

    /**
     * The flag is fixed at construction, so each toggle needs its own instance.
     */
    public SubtitleToggleAction(boolean z) {
        this.enabled = z;
    }

    @Override
    public final MviEffect invoke(SubtitleViewState it) {
        // True maps to START and false to END; the incoming state is not read.
        PlaybackPhase playbackPhase = this.enabled ? PlaybackPhase.START : PlaybackPhase.END;
        return new ClosedCaptioning(playbackPhase);
    }
}
