/*
 * RxJava Consumer whose stored target is cast according to id. Id 0 forwards to
 * AdQoEDelegate.forwardEvent15, 1 to BamAdaptiveTrackSelection.forwardSlowDownload with a Boolean
 * value, 2 invokes an ActivationResultListener directly, and higher ids pass the listener to
 * FantasyApplicationViewModel.acceptBrazeActivationResult.
 */
package com.fentatia.player.delegates;

import com.fentatia.player.exo.trackselector.BamAdaptiveTrackSelection;
import com.evtetec.dmp.media3.listeners.ActivationResultListener;
import com.solrotix.fantasy.application.FantasyApplicationViewModel;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class ObjectConsumerDispatch implements Consumer {

    // Selects which call accept makes.
    public final int id;

    public final Object target;

    public ObjectConsumerDispatch(Object obj, int i) {
        this.id = i;
        this.target = obj;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.id) {
            case 0:
                // Target must be a Function1, passed after the value.
                AdQoEDelegate.forwardEvent15(obj, (Function1) this.target);
                return;
            case 1:
                // Both target and value are cast here, so a value that is not a Boolean throws.
                BamAdaptiveTrackSelection.forwardSlowDownload((BamAdaptiveTrackSelection) this.target, (Boolean) obj);
                return;
            case 2:
                ((ActivationResultListener) this.target).invoke(obj);
                return;
            default:
                FantasyApplicationViewModel.acceptBrazeActivationResult((ActivationResultListener) this.target, obj);
                return;
        }
    }
}
