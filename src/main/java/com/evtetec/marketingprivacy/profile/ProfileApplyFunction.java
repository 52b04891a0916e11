/*
 * RxJava Function adapter that forwards apply to a static mapper selected by kind. It passes along
 * the wrapped Kotlin function, cast to the type that mapper expects.
 */
package com.evtetec.marketingprivacy.profile;

import androidx.compose.foundation.text.h2;
import androidx.compose.foundation.text.o2;

import com.jalnovo.sdk.internal.eventedge.DefaultEventEdgeConnectionManager;
import com.jalnovo.sdk.internal.sockets.DefaultSocketClient;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

public final class ProfileApplyFunction implements Function {
    public final Function1 function;
    public final int kind;

    public ProfileApplyFunction(Function1 function1, int i) {
        this.kind = i;
        this.function = function1;
    }

    @Override
    public final Object apply(Object p0) {
        // Kind 0 uses the profile mapper with an h2 cast and kind 1 uses the connection mapper
        // with an o2 cast. Any other kind falls to the socket mapper. A wrapped function of the
        // wrong type fails with ClassCastException.
        switch (this.kind) {
            case 0:
                return ProfileUpdateProviderDs.applyMapper((h2) this.function, p0);
            case 1:
                return DefaultEventEdgeConnectionManager.applyConnectionMapper((o2) this.function, p0);
            default:
                return DefaultSocketClient.applySocketMapper((o2) this.function, p0);
        }
    }
}
