/*
 * Turns a captured object into an RxJava Consumer with four routes by case id: a period result
 * emitter, a cancelled track-load handler, a direct call of a MediaSourceFantasyDispatcher, and a
 * session update handler. The captured type is checked only when an item arrives, through the cast
 * in the chosen branch.
 */
package com.fentatia.player.delegates;

import com.fentatia.player.exo.trackselector.BamAdaptiveTrackSelection;
import com.fentatia.player.player.tracks.MediaSourceEvents;
import com.solrotix.fantasy.application.FantasyApplicationViewModel;

import io.reactivex.functions.Consumer;

public final class SwitchObjectConsumer implements Consumer {
    public final int caseId;
    public final Object captured;

    public SwitchObjectConsumer(Object obj, int i) {
        this.caseId = i;
        this.captured = obj;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        switch (this.caseId) {
            case 0:
                AdQoEDelegate.emitPeriodResult((ResultMapperFunction) this.captured, obj);
                return;
            case 1:
                // The item itself must be a MediaSourceEvents.TrackPair here, or the cast throws.
                BamAdaptiveTrackSelection.onLoadingTrackCanceled((BamAdaptiveTrackSelection) this.captured, (MediaSourceEvents.TrackPair) obj);
                return;
            case 2:
                ((MediaSourceFantasyDispatcher) this.captured).invoke(obj);
                return;
            default:
                FantasyApplicationViewModel.acceptBrazeSessionUpdate((MediaSourceFantasyDispatcher) this.captured, obj);
                return;
        }
    }
}
