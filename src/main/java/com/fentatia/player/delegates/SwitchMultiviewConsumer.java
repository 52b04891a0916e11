/*
 * RxJava Consumer that, with each item, either tells the time progress bar delegate to reset for
 * new media (kind 0) or calls invoke on a multiview callback adapter (any other kind).
 */
package com.fentatia.player.delegates;

import com.solrotix.disney.media.player.features.multiview.ui.MultiviewCallbackAdapter;

import io.reactivex.functions.Consumer;

public final class SwitchMultiviewConsumer implements Consumer {
    public final int kind;
    public final Object target;

    public SwitchMultiviewConsumer(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                // The item is passed untyped, so the static handler decides what item type it
                // needs.
                TimeProgressBarDelegate.handleResetForNewMedia((TimeProgressBarDelegate) this.target, obj);
                return;
            default:
                ((MultiviewCallbackAdapter) this.target).invoke(obj);
                return;
        }
    }
}
