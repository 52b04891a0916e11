/*
 * Adapts a captured Function1 into an RxJava Consumer. Id 0 passes each item to the up-next type
 * handler with a TimelineReduceFunction, and any other id passes it to the commerce result mapper
 * with a SwitchResultFunction.
 */
package com.fentatia.player.delegates;

import com.evtetec.commerce.container.viewmodel.CommerceContainerResultFactory;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class UpNextCommerceConsumer implements Consumer {
    public final int caseId;
    public final Function1 captured;

    public UpNextCommerceConsumer(Function1 function1, int i) {
        this.caseId = i;
        this.captured = function1;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        switch (this.caseId) {
            case 0:
                UpNextTimeDelegate.acceptUpNextType((TimelineReduceFunction) this.captured, obj);
                return;
            default:
                // The captured function must be a SwitchResultFunction from this package, so the
                // mapper runs that function's own id-selected branch.
                CommerceContainerResultFactory.invokeResultMapper((SwitchResultFunction) this.captured, obj);
                return;
        }
    }
}
