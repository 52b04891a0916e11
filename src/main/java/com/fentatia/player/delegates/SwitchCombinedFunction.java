/*
 * Kotlin one-argument function that carries two bound objects and, by kind, passes them with its
 * argument to a subtitle lifecycle callback, an iterable filter-and-notify helper, or a location
 * subscribe step. Its return value is whatever the chosen static helper returns.
 */
package com.fentatia.player.delegates;

import com.evtetec.extension.collections.IterableExtensionsKt;
import com.jalnovo.sdk.internal.location.DefaultLocationResolver;
import com.jalnovo.sdk.internal.service.ServiceTransaction;

import io.reactivex.disposables.Disposable;

import kotlin.jvm.functions.Function1;

public final class SwitchCombinedFunction implements Function1 {
    /**
     * The meaning of first and second depends on kind: in kind 0 they are an observer and its
     * lifecycle owner, in kind 1 both must be Function1 values, and otherwise they are a
     * transaction and its resolver.
     */
    public final Object first;
    public final int kind;
    public final Object second;

    public SwitchCombinedFunction(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return SubtitleRendererLifecycleObserver.onCreateCallback((SubtitleRendererLifecycleObserver) this.first, (androidx.lifecycle.LifecycleOwner) this.second, (Boolean) obj);
            case 1:
                return IterableExtensionsKt.filterAndNotify((Function1) this.first, (Function1) this.second, obj);
            // The default branch expects the argument to be a Disposable.
            default:
                return DefaultLocationResolver.onLocationSubscribe((ServiceTransaction) this.first, (DefaultLocationResolver) this.second, (Disposable) obj);
        }
    }
}
