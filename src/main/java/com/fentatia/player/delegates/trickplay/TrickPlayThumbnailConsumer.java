/*
 * Bridges an RxJava Consumer to one of three static handlers chosen by the case id. The emitted
 * value and the stored function are passed along unchanged.
 */
package com.fentatia.player.delegates.trickplay;

import com.evtetec.cuento.webapp.auth.disney.AuthDisneyBrain;
import com.evtetec.cuento.webapp.auth.disney.ThrowableMapper;
import com.evtetec.ui.widgets.widget.update.BaseWidgetUpdateJobService;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class TrickPlayThumbnailConsumer implements Consumer {
    // Selects which wrapped call this instance forwards to
    public final int caseId;
    public final Function1 function;

    public TrickPlayThumbnailConsumer(Function1 function1, int i) {
        this.caseId = i;
        this.function = function1;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        switch (this.caseId) {
            case 0:
                // Case 0 takes the value before the function and does no cast, so any Function1 is
                // accepted.
                ThumbnailDownloadManager.invokeThumbnailCallback(obj, this.function);
                return;
            case 1:
                // Case 1 and the default branch both need the stored function to be a
                // ThrowableMapper; they differ only in which helper receives it.
                AuthDisneyBrain.acceptDeletionStep((ThrowableMapper) this.function, obj);
                return;
            default:
                BaseWidgetUpdateJobService.invokeErrorHandler((ThrowableMapper) this.function, obj);
                return;
        }
    }
}
