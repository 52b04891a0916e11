/*
 * Binds a captured object into a Function1 whose case id picks one of three static handlers; each
 * handler takes the object and the typed argument, and its result is returned. Id 0 updates
 * content-advisory visibility from a Boolean, id 1 forwards a context-source Throwable, and other
 * ids handle a carousel rotation tick given as a Long.
 */
package com.fentatia.player.delegates;

import com.evtetec.courier.DefaultCourier;
import com.evtetec.ui.widgets.carousel.CarouselView;

import kotlin.jvm.functions.Function1;

public final class PlayPauseSwitchFunction implements Function1 {
    public final int caseId;
    public final Object captured;

    public PlayPauseSwitchFunction(Object obj, int i) {
        this.caseId = i;
        this.captured = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.caseId) {
            case 0:
                return PlayPauseViewDelegate.updateContentAdvisoryVisible((PlayPauseViewDelegate) this.captured, (Boolean) obj);
            case 1:
                return DefaultCourier.forwardContextSourceError((DefaultCourier) this.captured, (Throwable) obj);
            default:
                return CarouselView.onRotationTick((CarouselView) this.captured, (Long) obj);
        }
    }
}
