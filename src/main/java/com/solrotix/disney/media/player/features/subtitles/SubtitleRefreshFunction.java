package com.solrotix.disney.media.player.features.subtitles;

import kotlin.jvm.functions.Function1;

public final class SubtitleRefreshFunction implements Function1 {

    public final boolean enabled;

    public final SubtitleViewModel viewModel;

    public SubtitleRefreshFunction(boolean z, SubtitleViewModel subtitleViewModel) {
        this.enabled = z;
        this.viewModel = subtitleViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        SubtitleViewState copy$default;
        // Leaves the first two fields at their old values and sets the third, which is false once
        // the view model is initialized.
        copy$default = SubtitleViewState.copy$default((SubtitleViewState) obj, null, this.enabled && !this.viewModel.initialized, 3);
        return copy$default;
    }
}
