/*
 * Around closure for loadGuest. Its run method unpacks the stored state as strategy instance,
 * storage strategy and join point, calls loadGuestBody, and returns null because the wrapped
 * method is void.
 */
package com.evtetec.id.android.localdata;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DIDSSOGuestDataInitializationStrategy_LoadGuestClosure extends AroundClosure {
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        DIDSSOGuestDataInitializationStrategy.loadGuestBody((DIDSSOGuestDataInitializationStrategy) state[0],
                (DIDGuestDataStorageStrategy) state[1],
                (JoinPoint) state[2]);
        return null;
    }

    public DIDSSOGuestDataInitializationStrategy_LoadGuestClosure(Object[] args) {
        super(args);
    }
}
