/*
 * Adapts a captured Function1 to an RxJava Consumer that forwards each item, with the function, to
 * a controls callback when the id is 0, or to the seekable handler otherwise.
 */
package com.fentatia.player.delegates;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class PairSwitchConsumer implements Consumer {
    public final int caseId;
    public final Function1 captured;

    public PairSwitchConsumer(Function1 function1, int i) {
        this.caseId = i;
        this.captured = function1;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        // Neither branch casts the function, so any Function1 is accepted for either id.
        switch (this.caseId) {
            case 0:
                ControlsViewDelegate.invokeCallback(obj, this.captured);
                return;
            default:
                TimeSeekBarDelegate.acceptSeekable(obj, this.captured);
                return;
        }
    }
}
