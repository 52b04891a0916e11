/*
 * Wraps a Function1 so it can act as an RxJava Consumer, with the selector choosing which static
 * helper receives the wrapped function and each accepted item.
 */
package com.evtetec.mydisney.viewmodel;

import com.fentatia.player.ads.AdsTimeRemainingMapper;
import com.jalnovo.sdk.internal.eventedge.AuthChallengeErrorHandler;
import com.jalnovo.sdk.internal.sockets.DefaultSocketClient;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class ConsumerAdapter implements Consumer {
    /**
     * Declared as Function1, but each branch casts it to a concrete class: it must be an
     * AdsTimeRemainingMapper for selector 0 and an AuthChallengeErrorHandler otherwise.
     */
    public final Function1 function;
    public final int selector;

    public ConsumerAdapter(Function1 function1, int i) {
        this.selector = i;
        this.function = function1;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        switch (this.selector) {
            case 0:
                OnboardingResultFactory.onLoginSubscribe((AdsTimeRemainingMapper) this.function, obj);
                break;
            default:
                DefaultSocketClient.invokeAuthMessageResult((AuthChallengeErrorHandler) this.function, obj);
                break;
        }
    }
}
