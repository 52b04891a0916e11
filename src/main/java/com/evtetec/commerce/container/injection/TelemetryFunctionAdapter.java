/*
 * Stores one untyped target and forwards RxJava Function calls or Play services task success
 * callbacks to static methods elsewhere. For apply, variant 0 treats target as a ModeFunction for
 * CommerceContainerMviModule and any other value treats it as a TelemetryFunction for
 * DefaultTelemetryManager. onSuccess ignores variant and expects target to be a FirebaseMessaging
 * instance.
 */
package com.evtetec.commerce.container.injection;

import com.fentatia.player.delegates.ModeFunction;
import com.fentatia.player.delegates.TelemetryFunction;
import com.jalnovo.sdk.internal.telemetry.DefaultTelemetryManager;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.messaging.FirebaseMessaging;

import io.reactivex.functions.Function;

public final class TelemetryFunctionAdapter implements Function, OnSuccessListener {
    // Selects which wrapped call apply makes.
    public final int variant;
    /**
     * Typed Object because its required type differs per entry point; each method casts it.
     */
    public final Object target;

    public TelemetryFunctionAdapter(Object obj, int i) {
        this.variant = i;
        this.target = obj;
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        switch (this.variant) {
            case 0:
                return CommerceContainerMviModule.EnablePaywallMapper$lambda$33((ModeFunction) this.target, obj);
            default:
                return DefaultTelemetryManager.sam$io_reactivex_functions_Function$0((TelemetryFunction) this.target, obj);
        }
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public final void onSuccess(Object obj) {
        // The success result is cast before the call, so the task must complete with a value of
        // that type.
        FirebaseMessaging.j((FirebaseMessaging) this.target, (com.google.android.gms.cloudmessaging.a) obj);
    }
}
