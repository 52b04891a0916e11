/*
 * Bridges an RxJava Consumer to one of two static handlers chosen by the case id. Both handlers
 * receive the stored function and the emitted value unchanged.
 */
package com.fentatia.player.delegates.trickplay;

import com.evtetec.marketingprivacy.profile.ProfileUpdateProviderDs;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class TrickPlayProfileConsumer implements Consumer {
    // Selects which wrapped call this instance forwards to
    public final int caseId;
    public final Function1 function;

    public TrickPlayProfileConsumer(Function1 function1, int i) {
        this.caseId = i;
        this.function = function1;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        switch (this.caseId) {
            case 0:
                // Both branches require the stored function to be a TrickPlayErrorMapper; only the
                // static helper that is called differs.
                ThumbnailDownloadManager.invokeMapper((TrickPlayErrorMapper) this.function, obj);
                return;
            default:
                ProfileUpdateProviderDs.acceptTrickplayEvent((TrickPlayErrorMapper) this.function, obj);
                return;
        }
    }
}
