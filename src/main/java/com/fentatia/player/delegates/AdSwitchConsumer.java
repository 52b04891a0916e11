/*
 * Adapts one captured Function1 into an RxJava Consumer. The case id fixed at construction picks
 * which static handler gets each emitted item along with that function: ids 0 and 1 go to player
 * delegates, and every other id, negatives included, goes to the identity-state handler.
 */
package com.fentatia.player.delegates;

import com.evtetec.commerce.container.ContainerErrorDispatchFunction;
import com.evtetec.commerce.container.DecisionEventMapper;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class AdSwitchConsumer implements Consumer {
    public final int caseId;
    public final Function1 captured;

    public AdSwitchConsumer(Function1 function1, int i) {
        this.caseId = i;
        this.captured = function1;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        switch (this.caseId) {
            case 0:
                // The cast runs on every accept, so a captured function of the wrong type fails
                // here with ClassCastException on the first item, not at construction.
                AdQoEDelegate.acceptAdEvent((androidx.compose.ui.text.d) this.captured, obj);
                return;
            case 1:
                SeekToStartViewDelegate.acceptForceNoSeek(obj, this.captured);
                return;
            default:
                DecisionEventMapper.acceptIdentityState((ContainerErrorDispatchFunction) this.captured, obj);
                return;
        }
    }
}
