/*
 * Packs two unrelated callbacks into one Function1 class, chosen by mode. Mode 0 forwards a
 * Throwable to the Completable renewal helper and returns that helper's result. Any other mode
 * compares a value taken from its argument against fractions of a width read from the first field,
 * runs at most one of two Function0 actions and returns Unit. The three Object fields mean
 * different things per mode, so callers must supply matching types or invoke fails on a cast.
 */
package com.jalnovo.sdk.internal.session;

import androidx.compose.ui.input.pointer.j0;

import com.jalnovo.sdk.internal.service.ServiceTransaction;

import io.reactivex.Completable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SwipeOrRenewFailureFunction implements Function1 {
    // Selects which of the two bodies invoke() runs.
    public final int mode;
    public final Object first;
    public final Object second;
    public final Object third;

    public SwipeOrRenewFailureFunction(Object obj, Object obj2, Object obj3, int i) {
        this.mode = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                return DefaultRenewSessionTransformers.renewSessionOnCompletableError((DefaultRenewSessionTransformers) this.first, (ServiceTransaction) this.second, (Completable) this.third, (Throwable) obj);
            default:
                androidx.compose.ui.geometry.e eVar = (androidx.compose.ui.geometry.e) obj;
                j0 tapActionMapper = (j0) this.first;
                Function0 function0 = (Function0) this.second;
                Function0 function02 = (Function0) this.third;
                // Upper 32 bits of the packed value hold the width.
                float width = (float) ((int) (tapActionMapper.a() >> 32));
                // Worked example: a width of 1000 gives thresholds 400 and 600. A value of 300
                // runs function0, 700 runs function02, and anything from 400 to 600 inclusive runs
                // neither.
                float f = 0.6f * width;
                if (androidx.compose.ui.geometry.e.e(eVar.a) < 0.4f * width) {
                    function0.invoke();
                    break;
                } else if (androidx.compose.ui.geometry.e.e(eVar.a) > f) {
                    function02.invoke();
                    break;
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
