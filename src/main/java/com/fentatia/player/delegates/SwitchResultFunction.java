/*
 * Binds a captured object into a Function1 whose id picks the handler, and the argument type
 * follows from that choice: a Boolean visibility flag for an up-next delegate, a Throwable mapped
 * to an error result, or an Integer position resolved to a component. The handler's return value
 * is passed back.
 */
package com.fentatia.player.delegates;

import com.evtetec.commerce.container.viewmodel.CommerceContainerResultFactory;
import com.evtetec.prism.cards.ui.DefaultGroupPlaceholderComponentBinder;

import kotlin.jvm.functions.Function1;

public final class SwitchResultFunction implements Function1 {
    public final int caseId;
    public final Object captured;

    public SwitchResultFunction(Object obj, int i) {
        this.caseId = i;
        this.captured = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.caseId) {
            case 0:
                return UpNextTimeDelegate.onVisibilityChanged((UpNextTimeDelegate) this.captured, (Boolean) obj);
            case 1:
                return CommerceContainerResultFactory.mapErrorResult((CommerceContainerResultFactory) this.captured, (Throwable) obj);
            default:
                // UpNextCommerceConsumer's default route hands an instance of this class to its
                // result mapper.
                return DefaultGroupPlaceholderComponentBinder.componentAt((DefaultGroupPlaceholderComponentBinder) this.captured, (Integer) obj);
        }
    }
}
