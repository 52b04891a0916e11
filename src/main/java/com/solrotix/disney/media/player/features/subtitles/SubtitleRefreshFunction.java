/*
 * State reducer that keeps the cue event and availability and recomputes only the third state
 * field.
 */
package com.solrotix.disney.media.player.features.subtitles;

import kotlin.jvm.functions.Function1;

public final class SubtitleRefreshFunction implements Function1<SubtitleViewState, SubtitleViewState> {

    public final boolean enabled;

    public final SubtitleViewModel viewModel;

    public SubtitleRefreshFunction(boolean z, SubtitleViewModel subtitleViewModel) {
        this.enabled = z;
        this.viewModel = subtitleViewModel;
    }

    @Override
    public final SubtitleViewState invoke(SubtitleViewState state) {
        // The view model is read at call time, not at construction: enabled true and not yet
        // initialized gives true, while enabled false or already initialized gives false.
        return state.copy(state.getCueEvent(), state.getAvailable(), this.enabled && !this.viewModel.getInitialized());
    }
}
