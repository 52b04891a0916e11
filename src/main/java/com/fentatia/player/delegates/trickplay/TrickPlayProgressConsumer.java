/*
 * Bridges an RxJava Consumer to one of two static handlers chosen by the case id. Each handler
 * gets the stored function and the emitted value unchanged.
 */
package com.fentatia.player.delegates.trickplay;

import androidx.compose.foundation.text.i2;

import com.evtetec.marketingprivacy.profile.ProfileUpdateProviderDs;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class TrickPlayProgressConsumer implements Consumer {
    // Selects which wrapped call this instance forwards to
    public final int caseId;
    public final Function1 function;

    public TrickPlayProgressConsumer(Function1 function1, int i) {
        this.caseId = i;
        this.function = function1;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        switch (this.caseId) {
            case 0:
                // Both branches cast the stored function to i2, so it must be of that type
                // whichever id was chosen.
                FollowProgressBarDelegate.invokeProgressConsumer((i2) this.function, obj);
                return;
            default:
                ProfileUpdateProviderDs.consumeSubjectValue((i2) this.function, obj);
                return;
        }
    }
}
