/*
 * RxJava Consumer that casts one stored target by id and passes it with each value to one of seven
 * static handlers. Ids 0 and 1 go to ad QoE and seek-bar delegates, 2 and 3 to recovery and
 * commerce handlers, 4 and 5 to event-edge and socket handlers, and higher ids to the view model's
 * foreground restart.
 */
package com.fentatia.player.delegates;

import com.fentatia.player.exo.delegates.recovery.RecoverableErrorHandler;
import com.fentatia.player.exo.delegates.recovery.RetryDelegate;
import com.evtetec.commerce.container.DecisionEventMapper;
import com.jalnovo.sdk.internal.eventedge.DefaultHttpEnvelopeManager;
import com.jalnovo.sdk.internal.sockets.processors.AgeVerificationEventProcessor;
import com.solrotix.fantasy.application.FantasyApplicationViewModel;
import com.solrotix.fantasy.application.ForegroundEventHandler;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class ObjectConsumerMultiRouter implements Consumer {

    // Selects which call accept makes.
    public final int id;

    /**
     * Required runtime type by id: Function1 for 0, SeekBarTimeAndElapsedTimeTextViewDelegate for
     * 1, RecoverableErrorHandler for 2 and 3, androidx.compose.foundation.gestures.e for 4 and 5,
     * and ForegroundEventHandler above 5.
     */
    public final Object target;

    public ObjectConsumerMultiRouter(Object obj, int i) {
        this.id = i;
        this.target = obj;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.id) {
            case 0:
                // The only branch that passes the value before the target.
                AdQoEDelegate.forwardEvent12(obj, (Function1) this.target);
                return;
            case 1:
                SeekBarTimeAndElapsedTimeTextViewDelegate.handleSeekBarCancelled((SeekBarTimeAndElapsedTimeTextViewDelegate) this.target, obj);
                return;
            case 2:
                // Ids 2 and 3 cast to the same RecoverableErrorHandler type but send it to
                // different classes: RetryDelegate for 2, DecisionEventMapper for 3.
                RetryDelegate.acceptRecoverableError((RecoverableErrorHandler) this.target, obj);
                return;
            case 3:
                DecisionEventMapper.acceptIntroOffer((RecoverableErrorHandler) this.target, obj);
                return;
            case 4:
                // Ids 4 and 5 likewise share one target type and differ only in the handler
                // called.
                DefaultHttpEnvelopeManager.invokeOnTick((androidx.compose.foundation.gestures.e) this.target, obj);
                return;
            case 5:
                AgeVerificationEventProcessor.invokeFunction((androidx.compose.foundation.gestures.e) this.target, obj);
                return;
            default:
                // Any id above 5 lands here.
                FantasyApplicationViewModel.acceptForegroundRestart((ForegroundEventHandler) this.target, obj);
                return;
        }
    }
}
