/*
 * Acts as an RxJava mapping Function whose apply returns what one of two static helpers gives for
 * the incoming item, the helper being picked by index.
 */
package com.fentatia.player.bif;

import androidx.compose.foundation.text.q2;

import com.evtetec.omniture.OmnitureReceiver;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

public final class BifBitmapMapper implements Function {
    public final int index;
    public final Function1 function;

    public BifBitmapMapper(Function1 function1, int index) {
        this.index = index;
        this.function = function1;
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        // Both branches cast the held Function1 to q2, so a function of another type throws
        // ClassCastException before any mapping runs.
        switch (this.index) {
            case 0:
                return BifBitmapManager.applyMapper((q2) this.function, obj);
            default:
                return OmnitureReceiver.applyConsentFilter((q2) this.function, obj);
        }
    }
}
