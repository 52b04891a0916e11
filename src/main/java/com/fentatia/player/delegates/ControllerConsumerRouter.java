/*
 * Routes each value an RxJava stream emits to one of two static handlers, chosen by the id fixed
 * at construction, and passes the stored delegate along with it. Id 0 goes to
 * PerformanceMonitoringDelegate.forwardDetached, and any other id goes to
 * SeekBarMarkerDelegate.handleEvent.
 */
package com.fentatia.player.delegates;

import com.fentatia.player.delegates.seekbar.SeekBarMarkerDelegate;

import io.reactivex.functions.Consumer;

public final class ControllerConsumerRouter implements Consumer {

    // Selects which call accept makes.
    public final int id;

    /**
     * Cast inside accept to the type the id selects: a PerformanceMonitoringDelegate for id 0 and
     * a SeekBarMarkerDelegate otherwise, or the first accept throws ClassCastException.
     */
    public final ControllerDelegate delegate;

    public ControllerConsumerRouter(ControllerDelegate controllerDelegate, int i) {
        this.id = i;
        this.delegate = controllerDelegate;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.id) {
            case 0:
                PerformanceMonitoringDelegate.forwardDetached((PerformanceMonitoringDelegate) this.delegate, obj);
                return;
            default:
                SeekBarMarkerDelegate.handleEvent((SeekBarMarkerDelegate) this.delegate, obj);
                return;
        }
    }
}
