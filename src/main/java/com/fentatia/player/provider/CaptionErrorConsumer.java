/*
 * Consumer that casts each value to Throwable and hands it to
 * ClosedCaptionActionProvider.logError.
 */
package com.fentatia.player.provider;

import io.reactivex.functions.Consumer;

public final class CaptionErrorConsumer implements Consumer {
    @Override
    public final void accept(Object value) {
        ClosedCaptionActionProvider.logError((Throwable)value);
    }
}
