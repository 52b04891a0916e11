/*
 * A no-argument callback with four bodies chosen by a, each applied to the stored b. Mode 0
 * returns the negation of the o0 node's Y1. Mode 1 resolves an audio support level from an engine
 * builder. Mode 2 passes b to a support helper, and other modes create a media router from a
 * Context.
 */
package androidx.compose.foundation.gestures;

import android.content.Context;

import com.fentatia.player.exo.sdk.ExoEngineBuilder;
import com.evtetec.dmp.internal.capabilities.mediaroute.MediaRouteObserver;

import kotlin.jvm.functions.Function0;

public final class h0 implements Function0 {
    /** Selects the body that invoke runs. */
    public final int a;
    public final Object b;

    public h0(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override
    public final Object invoke() {
        Object source = this.b;
        switch (this.a) {
            case 0:
                return Boolean.valueOf(!((o0) source).Y1());
            case 1:
                return ExoEngineBuilder.Companion.resolveAtmosSupportLevel((ExoEngineBuilder) source);
            case 2:
                return com.braze.support.d.c(source);
            default:
                return MediaRouteObserver.createMediaRouter((Context) source);
        }
    }
}
