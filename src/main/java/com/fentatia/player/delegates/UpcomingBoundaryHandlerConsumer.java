/*
 * Kind 0 forwards each emitted item and the raw handler to forwardBoundaryEvent. Kind 1 and all
 * other kinds cast the handler to two different types and call its invoke directly, so the
 * handler's runtime type must fit the chosen kind.
 */
package com.fentatia.player.delegates;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class UpcomingBoundaryHandlerConsumer implements Consumer {
    public final Function1 handler;
    // Selects the call that accept makes.
    public final int kind;

    public UpcomingBoundaryHandlerConsumer(Function1 handler, int kind) {
        this.kind = kind;
        this.handler = handler;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        int i = this.kind;
        if (i == 0) {
            // The only branch that leaves the handler uncast.
            UpcomingProgramBoundaryDelegate.forwardBoundaryEvent(obj, this.handler);
        } else if (i != 1) {
            ((com.solrotix.fantasy.activity.browser.view.MediaPlayedHandler) this.handler).invoke(obj);
        } else {
            ((androidx.compose.ui.text.font.p) this.handler).invoke(obj);
        }
    }
}
