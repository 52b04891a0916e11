/*
 * One captured object serves two callback roles. As an RxJava Function it forwards each input to a
 * static text helper. As a ThrowableInterceptor it hands each error to ExoEngineBuilder.
 */
package com.fentatia.player.exo.sdk;

import androidx.compose.ui.text.q;

import com.fentatia.player.ThrowableInterceptor;
import com.evtetec.webapp.core.lifecycle.FragmentVisibilityChangedEvents;

import io.reactivex.functions.Function;

public final class InterceptorFunctionAdapter implements ThrowableInterceptor, Function {

    public final Object target;

    public InterceptorFunctionAdapter(Object obj) {
        this.target = obj;
    }

    @Override // io.reactivex.functions.Function
    public Object apply(Object obj) {
        return FragmentVisibilityChangedEvents.applyTextValue((q) this.target, obj);
    }

    @Override // com.fentatia.player.ThrowableInterceptor
    public boolean intercept(Throwable th) {
        // apply and intercept cast the same target to different types, so an instance works only
        // in the role whose cast succeeds.
        return ExoEngineBuilder.interceptThrowable((ExoEngineBuilder) this.target, th);
    }
}
