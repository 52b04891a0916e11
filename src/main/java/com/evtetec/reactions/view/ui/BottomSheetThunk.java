/*
 * A no-argument thunk that holds two objects and a callback and, when invoked, passes them to one
 * of two static functions picked by the variant. Variant 0 hands a coroutine scope, an i6 and the
 * callback to animateSheetThenDismiss, and any other value calls DefaultDeviceManager.a with the
 * manager, a ServiceTransaction and the callback.
 */
package com.evtetec.reactions.view.ui;

import androidx.compose.material.i6;

import com.jalnovo.sdk.internal.device.DefaultDeviceManager;
import com.jalnovo.sdk.internal.service.ServiceTransaction;

import kotlin.f;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.CoroutineScope;

public final class BottomSheetThunk implements Function0 {
    public final int variant;
    public final Object first;
    public final Object second;
    public final f callback;

    /**
     * The parameter order is first, second, callback, then variant, so callers must not pass the
     * variant first.
     */
    public BottomSheetThunk(Object obj, Object obj2, f callback, int i) {
        this.variant = i;
        this.first = obj;
        this.second = obj2;
        this.callback = callback;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.variant;
        Object obj = this.second;
        Object obj2 = this.first;
        // The callback is stored as f, but it must be a Function0 for variant 0 and a Function3
        // otherwise, or the cast fails.
        switch (i) {
            case 0:
                return ContentBottomSheetDialogComposablesKt.animateSheetThenDismiss((CoroutineScope) obj2, (i6) obj, (Function0) this.callback);
            default:
                return DefaultDeviceManager.a((DefaultDeviceManager) obj2, (ServiceTransaction) obj, (Function3) this.callback);
        }
    }
}
