/*
 * Re-invokes TitleBarKt.TitleBar with the captured colors, close callback, action subject, enabled
 * flag and content, in constructor order.
 */
package com.solrotix.image.selector.ui;

import androidx.compose.runtime.e3;

import com.solrotix.image.selector.model.TitleBarColors;

import io.reactivex.subjects.PublishSubject;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TitleBarLambda implements Function2 {
    public final TitleBarColors colors;
    public final Function0 onClose;
    public final PublishSubject action;
    public final boolean enabled;
    public final androidx.compose.runtime.internal.h content;

    public TitleBarLambda(TitleBarColors colors, Function0 onClose, PublishSubject action, boolean enabled, androidx.compose.runtime.internal.h content, int changed) {
        this.colors = colors;
        this.onClose = onClose;
        this.action = action;
        this.enabled = enabled;
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.o composer = (androidx.compose.runtime.o) obj;
        ((Integer) obj2).getClass();
        // The flag value is the constant 24577 on every call. The second invoke argument is only
        // cast to Integer, so a value of another type throws ClassCastException.
        int updatedChanged = e3.e(24577);
        TitleBarKt.TitleBar(colors, onClose, this.action, enabled, this.content, composer, updatedChanged);
        return Unit.a;
    }
}
