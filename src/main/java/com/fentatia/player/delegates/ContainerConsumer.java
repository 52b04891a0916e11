/*
 * Wraps a Kotlin function as an RxJava Consumer whose accept forwards each value to one of three
 * static helpers by kind. Kind 0 passes the value and the function to AdQoEDelegate, kind 1 casts
 * the target to SubtitleMapper for CommerceContainerRouter, and any other kind casts it to
 * ResultFactoryHandler for EspnBetResultFactory.
 */
package com.fentatia.player.delegates;

import com.evtetec.commerce.container.router.CommerceContainerRouter;
import com.evtetec.espnbetsheet.viewmodel.EspnBetResultFactory;
import com.evtetec.espnbetsheet.viewmodel.ResultFactoryHandler;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class ContainerConsumer implements Consumer {
    public final int kind;
    public final Function1 target;

    public ContainerConsumer(Function1 function1, int i) {
        this.kind = i;
        this.target = function1;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                // Unlike the other two branches, this helper takes the value first and the uncast
                // function second.
                AdQoEDelegate.forwardEvent26(obj, this.target);
                return;
            case 1:
                CommerceContainerRouter.invokeRegisterError((SubtitleMapper) this.target, obj);
                return;
            default:
                EspnBetResultFactory.invokeValidateLaunchEspnBet((ResultFactoryHandler) this.target, obj);
                return;
        }
    }
}
