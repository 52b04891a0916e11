/*
 * Implements RxJava's Predicate and Function over a single captured Function1 with no case id, so
 * which interface a caller uses decides the path.
 */
package com.fentatia.player.delegates;

import com.evtetec.prism.cards.ui.ImageGalleryBinderExtensionKt;
import com.evtetec.prism.cards.ui.TapActionHandler;

import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import kotlin.jvm.functions.Function1;

public final class ImageFilterFunction implements Predicate, Function {
    public final Function1 captured;

    public ImageFilterFunction(Function1 function1) {
        this.captured = function1;
    }

    @Override // io.reactivex.functions.Function
    public Object apply(Object obj) {
        // Used as a Function, the captured value must be a TapActionHandler, and the adapter's
        // result is returned as is.
        return ImageGalleryBinderExtensionKt.invokeAdapterTapAction((TapActionHandler) this.captured, obj);
    }

    @Override // io.reactivex.functions.Predicate
    public boolean test(Object obj) {
        // Used as a Predicate, the same captured value must cast to p, and the buffer test's
        // boolean is returned.
        return DateRangeDelegate.testBuffer((androidx.compose.ui.text.font.p) this.captured, obj);
    }
}
