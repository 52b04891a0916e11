/*
 * Consumer with two routes. Selector 0 asks the captured RampSeekAndSkipDelegate to cancel through
 * its static dispatchCancel. Any other selector gives the captured y2 object and each item to
 * AdvertisingIdService.invokeConsumer.
 */
package com.fentatia.player.delegates.seekbar;

import androidx.compose.foundation.text.selection.y2;

import com.evtetec.advertising.id.AdvertisingIdService;

import io.reactivex.functions.Consumer;

public final class SeekEventConsumer implements Consumer {
    public final int selector;
    public final Object captured;

    public SeekEventConsumer(Object captured, int selector) {
        this.selector = selector;
        this.captured = captured;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        switch (this.selector) {
            case 0:
                // The item is forwarded as Object, without a cast.
                RampSeekAndSkipDelegate.dispatchCancel((RampSeekAndSkipDelegate) this.captured, obj);
                return;
            default:
                AdvertisingIdService.invokeConsumer((y2) this.captured, obj);
                return;
        }
    }
}
