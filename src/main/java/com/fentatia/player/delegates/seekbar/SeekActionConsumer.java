/*
 * RxJava Consumer that forwards each item, with the stored function, to one of three static
 * handlers chosen by the selector. Selector 0 goes to
 * RampSeekAndSkipDelegate.dispatchSeekableState and 1 to
 * MarketingPrivacyService.acceptInitConsumer. Any other value goes to Telx.invokeConsumer.
 */
package com.fentatia.player.delegates.seekbar;

import androidx.compose.foundation.text.w;

import com.evtetec.marketingprivacy.MarketingPrivacyService;
import com.evtetec.telx.Telx;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class SeekActionConsumer implements Consumer {
    public final int selector;
    public final Function1 function;

    public SeekActionConsumer(Function1 function, int selector) {
        this.selector = selector;
        this.function = function;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        switch (this.selector) {
            case 0:
                // Every branch casts the function to w, so the stored object must be of that type
                // whatever the selector.
                RampSeekAndSkipDelegate.dispatchSeekableState((w) this.function, obj);
                return;
            case 1:
                MarketingPrivacyService.acceptInitConsumer((w) this.function, obj);
                return;
            default:
                Telx.invokeConsumer((w) this.function, obj);
                return;
        }
    }
}
