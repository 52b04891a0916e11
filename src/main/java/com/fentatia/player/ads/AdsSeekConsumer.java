/*
 * Consumer for seek and ad-measurement values with four branches chosen by kind. The target is a
 * Function1 that some branches narrow to DispatchFunction or SeekStateMapper, and the default
 * calls it directly instead of going through a static helper.
 */
package com.fentatia.player.ads;

import com.fentatia.player.delegates.OpenMeasurementDelegate;
import com.fentatia.player.delegates.seekbar.RampSeekAndSkipDelegate;
import com.fentatia.player.delegates.seekbar.SeekStateMapper;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class AdsSeekConsumer implements Consumer {
    public final int kind;
    /**
     * For kind 0 and the default it must be a DispatchFunction; kind 2 needs a SeekStateMapper.
     */
    public final Function1 target;

    public AdsSeekConsumer(Function1 function1, int i) {
        this.kind = i;
        this.target = function1;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                ExcessiveAdBufferingTimeoutDelegate.invokeDispatch((DispatchFunction) this.target, obj);
                return;
            case 1:
                // The target needs no narrowing here, so any Function1 works for kind 1.
                OpenMeasurementDelegate.invokeOnJsLoaded(obj, this.target);
                return;
            case 2:
                // Forwards a seek-to-live click event to the mapper through
                // RampSeekAndSkipDelegate.
                RampSeekAndSkipDelegate.dispatchSeekToLiveClick((SeekStateMapper) this.target, obj);
                return;
            default:
                ((DispatchFunction) this.target).invoke(obj);
                return;
        }
    }
}
