/*
 * Lets one stored object act as an RxJava BiConsumer, Predicate or io.reactivex.j by casting it on
 * each call and forwarding to a static helper: RemoteAdResolverImpl.acceptResolution,
 * AuthDisneyBrain.testWebViewEvent or CreateSafeKt.subscribeSafely.
 */
package com.evtetec.cuento.webapp.auth.disney;

import androidx.compose.foundation.w;

import com.evtetec.dmp.sgai.service.AdResolutionFunction;
import com.evtetec.dmp.sgai.service.RemoteAdResolverImpl;
import com.evtetec.util.rx.CreateSafeKt;

import io.reactivex.functions.BiConsumer;
import io.reactivex.functions.Predicate;

public final class AuthDisneyCallbackAdapter implements Predicate, BiConsumer, io.reactivex.j {
    /**
     * Typed Object so that one field can hold any target, and a call whose cast does not match the
     * stored object throws ClassCastException.
     */
    public final Object function;

    public AuthDisneyCallbackAdapter(Object obj) {
        this.function = obj;
    }

    @Override
    public void accept(Object obj, Object obj2) {
        RemoteAdResolverImpl.acceptResolution((AdResolutionFunction) this.function, obj, obj2);
    }

    @Override
    public void subscribe(io.reactivex.i emitter) {
        CreateSafeKt.subscribeSafely((io.reactivex.j) this.function, emitter);
    }

    @Override
    public boolean test(Object obj) {
        return AuthDisneyBrain.testWebViewEvent((w) this.function, obj);
    }
}
