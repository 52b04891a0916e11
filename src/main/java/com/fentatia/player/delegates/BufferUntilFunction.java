/*
 * Wraps one stored Kotlin function so it can serve as an RxJava Function or Predicate. apply picks
 * between two static mappers by kind, while test ignores kind and hands the function to the
 * audio-recovery predicate helper.
 */
package com.fentatia.player.delegates;

import com.evtetec.extension.rx.BufferUntilKt;
import com.evtetec.webapp.core.viewmodel.WebAppResultFactory;

import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import kotlin.jvm.functions.Function1;

public final class BufferUntilFunction implements Predicate, Function {
    public final int kind;
    public final Function1 function;

    public BufferUntilFunction(Function1 function1, int i) {
        this.kind = i;
        this.function = function1;
    }

    @Override
    public Object apply(Object obj) {
        // Kind 1 goes to BufferUntilKt, and every other kind, including 0, goes to
        // WebAppResultFactory; both receive the function cast to j.
        switch (this.kind) {
            case 1:
                return BufferUntilKt.applyBufferFunction((androidx.compose.foundation.text.contextmenu.modifier.j) this.function, obj);
            default:
                return WebAppResultFactory.applyNavigateFunction((androidx.compose.foundation.text.contextmenu.modifier.j) this.function, obj);
        }
    }

    @Override
    public boolean test(Object obj) {
        // The function is cast to l1 here but to j in apply, so an instance used in a role its
        // function's type does not fit throws ClassCastException.
        return AudioRecoveryDelegate.testWithPredicate((androidx.compose.ui.text.l1) this.function, obj);
    }
}
