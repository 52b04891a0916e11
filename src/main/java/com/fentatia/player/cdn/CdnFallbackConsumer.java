/*
 * Routes each emitted item to one of three static helpers chosen by index, each of which is also
 * given the held Function1.
 */
package com.fentatia.player.cdn;

import com.fentatia.player.delegates.PreSeekDelegate;
import com.fentatia.player.delegates.trickplay.ThumbnailDownloadManager;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class CdnFallbackConsumer implements Consumer {
    public final int index;
    public final Function1 function;

    public CdnFallbackConsumer(Function1 function1, int index) {
        this.index = index;
        this.function = function1;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        switch (this.index) {
            // Indexes 0 and 1 both need the function to be a DelegatingFunction. Any other index
            // passes it uncast, with the item first, to the thumbnail download helper.
            case 0:
                SDKCDNFallbackHandlerDelegate.runFunction((DelegatingFunction) this.function, obj);
                return;
            case 1:
                PreSeekDelegate.forwardNewMedia((DelegatingFunction) this.function, obj);
                return;
            default:
                ThumbnailDownloadManager.forwardValue(obj, this.function);
                return;
        }
    }
}
