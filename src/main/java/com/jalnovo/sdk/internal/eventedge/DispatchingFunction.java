/*
 * RxJava Function that wraps a Kotlin Function1 and calls one of two applyTransform methods with
 * that function and the input. methodType 0 routes to DefaultConnectionUpgradeTimer, and any other
 * value routes to DefaultSessionApi. Each route casts the wrapped function to a different type, so
 * it must be built with a function of the type its mode expects.
 */
package com.jalnovo.sdk.internal.eventedge;

import androidx.compose.animation.core.s1;
import androidx.compose.foundation.text.w;

import com.jalnovo.sdk.session.DefaultSessionApi;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

public final class DispatchingFunction implements Function {
    public final int methodType;
    public final Function1 functionLambda;

    public DispatchingFunction(Function1 functionLambda, int methodType) {
        this.methodType =  methodType;
        this.functionLambda = functionLambda;
    }

    @Override
    public final Object apply(Object p0) {
        switch (methodType){
            case (0): {
                return DefaultConnectionUpgradeTimer.applyTransform((w) this.functionLambda, p0);
            }
            default:
                return DefaultSessionApi.applyTransform((s1) this.functionLambda, p0);
        }

    }
}
