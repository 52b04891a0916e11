/*
 * Consumer whose selector picks between two handlers, with each emitted item passed second.
 * Selector 0 resets the captured SeekBarViewModel through SeekBarViewModel.resetModel. Any other
 * value hands the captured SessionInfoHandler to DefaultSessionInfoUpdater.invokeConsumer.
 */
package com.fentatia.player.delegates.seekbar;

import com.jalnovo.sdk.internal.session.DefaultSessionInfoUpdater;
import com.jalnovo.sdk.internal.session.SessionInfoHandler;

import io.reactivex.functions.Consumer;

public final class SeekSessionInfoConsumer implements Consumer {
    public final int selector;
    public final Object captured;

    public SeekSessionInfoConsumer(Object captured, int selector) {
        this.selector = selector;
        this.captured = captured;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        switch (this.selector) {
            case 0:
                // The item is passed as Object, and nothing here inspects it.
                SeekBarViewModel.resetModel((SeekBarViewModel) this.captured, obj);
                return;
            default:
                DefaultSessionInfoUpdater.invokeConsumer((SessionInfoHandler) this.captured, obj);
                return;
        }
    }
}
