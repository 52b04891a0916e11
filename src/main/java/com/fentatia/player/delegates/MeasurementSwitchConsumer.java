/*
 * Wraps one captured Function1 as an RxJava Consumer with four routes keyed by case id:
 * orientation changes for open measurement, guest refresh failures, replies through the system
 * receiver, and error-state updates. Each branch casts the function to the type its handler
 * expects, so an id paired with the wrong function type throws on the first item, not at
 * construction.
 */
package com.fentatia.player.delegates;

import com.fentatia.player.ads.ErrorStateUpdater;
import com.fentatia.player.delegates.livedata.BranchingFunction;
import com.evtetec.mydisney.repository.GuestRefreshErrorHandler;
import com.evtetec.mydisney.repository.OneIdGuestRepository;
import com.evtetec.telx.ReceiverActionQueue;
import com.jalnovo.sdk.internal.error.DefaultErrorManager;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class MeasurementSwitchConsumer implements Consumer {
    public final int caseId;
    public final Function1 captured;

    public MeasurementSwitchConsumer(Function1 function1, int i) {
        this.caseId = i;
        this.captured = function1;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        switch (this.caseId) {
            case 0:
                // This is the only branch that passes the function without a cast, and it comes
                // after the item.
                OpenMeasurementDelegate.invokeOnOrientationChange(obj, this.captured);
                return;
            case 1:
                OneIdGuestRepository.invokeRefreshFailure((GuestRefreshErrorHandler) this.captured, obj);
                return;
            case 2:
                ReceiverActionQueue.replyWithSystemReceiver((BranchingFunction) this.captured, obj);
                return;
            default:
                // Ids 3 and above, and negative ids, all reach the error-state updater.
                DefaultErrorManager.updateErrorState((ErrorStateUpdater) this.captured, obj);
                return;
        }
    }
}
