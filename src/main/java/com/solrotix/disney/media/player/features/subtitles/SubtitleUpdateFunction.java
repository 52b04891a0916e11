package com.solrotix.disney.media.player.features.subtitles;

import kotlin.jvm.functions.Function1;

public final class SubtitleUpdateFunction implements Function1<SubtitleViewState, SubtitleViewState> {

    public final boolean enabled;

    public final SubtitleViewModel viewModel;

    /**
     * Holds the view model so its initialized flag is read at invoke time, not at construction.
     */
    public SubtitleUpdateFunction(boolean z, SubtitleViewModel subtitleViewModel) {
        this.enabled = z;
        this.viewModel = subtitleViewModel;
    }

    @Override
    public final SubtitleViewState invoke(SubtitleViewState state) {
        // Keeps the first two fields from the old state; only the third is set, true only
        // when enabled and not yet initialized.
        return state.copy(state.getCueEvent(), state.getAvailable(), this.enabled && !this.viewModel.getInitialized());
    }
}
