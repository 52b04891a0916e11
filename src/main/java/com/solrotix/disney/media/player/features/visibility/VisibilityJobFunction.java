/*
 * State reducer that replaces the view model's stored hide job with a newly launched timer block
 * and returns the visible state whatever the incoming one was.
 */
package com.solrotix.disney.media.player.features.visibility;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.Job;

public final class VisibilityJobFunction implements Function1 {

    public final VisibilityViewModel viewModel;

    public VisibilityJobFunction(VisibilityViewModel visibilityViewModel) {
        this.viewModel = visibilityViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        VisibilityViewState it;
        it = (VisibilityViewState) obj;
        VisibilityViewModel visibilityViewModel = this.viewModel;
        // Restart the visibility timer: cancel the running job and launch a new one.
        Job job = visibilityViewModel.hideJob;
        // hideJob may be null, so the call on it is guarded.
        if (job != null) {
            job.a(null);
        }
        // Because the field is null before the launch, a failing launch leaves no old job stored.
        visibilityViewModel.hideJob = null;
        visibilityViewModel.hideJob = visibilityViewModel.scope.launch(new VisibilityTimerBlock(2, null));
        return VisibilityViewStates.VISIBLE;
    }
}
