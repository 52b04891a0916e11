/*
 * Exposes a captured Function1 as an RxJava Consumer whose case id picks the target: a date-range
 * callback, a logout-event handler, or a direct call of the function itself.
 */
package com.fentatia.player.delegates;

import com.fentatia.player.LogoutEventCallback;
import com.evtetec.mydisney.OneIdService;
import com.solrotix.articleviewer.engine.ErrorSubjectForwarder;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class DateRangeSwitchConsumer implements Consumer {
    public final int caseId;
    public final Function1 captured;

    public DateRangeSwitchConsumer(Function1 function1, int i) {
        this.caseId = i;
        this.captured = function1;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        switch (this.caseId) {
            case 0:
                DateRangeDelegate.invokeCallback(obj, this.captured);
                return;
            case 1:
                OneIdService.consumeLogoutEvent((LogoutEventCallback) this.captured, obj);
                return;
            default:
                ((ErrorSubjectForwarder) this.captured).invoke(obj);
                return;
        }
    }
}
