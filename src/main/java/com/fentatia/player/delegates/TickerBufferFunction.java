/*
 * Binds a captured object into a Function1 with four branches picked by case id, and returns the
 * handler's result. Id 0 sets tick emission from a Boolean, ids 1 and 3 react to a Unit trigger
 * for retry mapping and an account-link update, and id 2 passes a Flowable and the captured
 * Completable to bufferUntil.
 */
package com.fentatia.player.delegates;

import com.evtetec.commerce.container.view.CommerceContainerView;
import com.evtetec.extension.rx.BufferUntilKt;
import com.evtetec.webapp.cuento.betaccountlink.BetAccountLinkBrain;

import io.reactivex.Completable;
import io.reactivex.Flowable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TickerBufferFunction implements Function1 {
    public final int caseId;
    public final Object captured;

    public TickerBufferFunction(Object obj, int i) {
        this.caseId = i;
        this.captured = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.caseId) {
            case 0:
                return TickerDelegate.setInsertionTickEmission((TickerDelegate) this.captured, (Boolean) obj);
            case 1:
                return CommerceContainerView.mapRetryEvents((CommerceContainerView) this.captured, (Unit) obj);
            case 2:
                // Here the captured object is a Completable, not an owning delegate or view as in
                // the other branches.
                return BufferUntilKt.bufferUntil((Completable) this.captured, (Flowable) obj);
            default:
                return BetAccountLinkBrain.triggerAccountLinkUpdate((BetAccountLinkBrain) this.captured, (Unit) obj);
        }
    }
}
