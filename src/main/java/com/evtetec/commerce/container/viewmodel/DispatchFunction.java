/*
 * Adapts three unrelated one-argument operations to a single Function1 type. The kind chosen at
 * construction selects the branch, and the stored target is cast to the type that branch needs.
 * The target and the invocation argument are then forwarded to a static helper, whose result is
 * returned.
 */
package com.evtetec.commerce.container.viewmodel;

import android.view.View;

import com.evtetec.commerce.PaywallRepositoryArguments;
import com.evtetec.extension.rx.FlatMapAndIgnoreKt;
import com.evtetec.widget.styleabletext.StyleableTextViewExtensionKt;
import com.evtetec.widget.styleabletext.Styling;

import kotlin.jvm.functions.Function1;

public final class DispatchFunction implements Function1 {
    public final int kind;
    public final Object target;

    public DispatchFunction(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Kinds 0 and 1 select the first two branches, and every other value, including negatives,
        // takes the last. A target or argument of the wrong type for the chosen branch fails with
        // ClassCastException.
        switch (this.kind) {
            case 0:
                return CommerceContainerResultFactory.galleryPaywallCheck((CommerceContainerResultFactory) this.target, (PaywallRepositoryArguments) obj);
            case 1:
                return FlatMapAndIgnoreKt.mapAndIgnore(obj, (Function1) this.target);
            default:
                return StyleableTextViewExtensionKt.invokeClick((Styling.Clickable) this.target, (View) obj);
        }
    }
}
