/*
 * Holds the strategy, the storage strategy and the join point captured by loadGuest. When the
 * aspect runs it, it unpacks them by position and calls loadGuestBody.
 */
package com.evtetec.id.android.localdata;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around-closure running the body of
 * {@link DIDDefaultGuestDataInitializationStrategy#loadGuest(DIDGuestDataStorageStrategy)}.
 */
public class DIDDefaultGuestDataInitializationStrategy$AjcClosure3 extends AroundClosure {
    public DIDDefaultGuestDataInitializationStrategy$AjcClosure3(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] state) {
        Object[] state2 = this.state;
        DIDDefaultGuestDataInitializationStrategy.loadGuestBody((DIDDefaultGuestDataInitializationStrategy) state2[0], (DIDGuestDataStorageStrategy) state2[1], (JoinPoint) state2[2]);
        // loadGuest returns void, so null is handed back to the aspect.
        return null;
    }
}
