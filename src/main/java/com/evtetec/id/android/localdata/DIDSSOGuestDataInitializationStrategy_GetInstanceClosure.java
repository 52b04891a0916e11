/*
 * Around closure for getInstance. Its run method unpacks the stored state as context, default
 * strategy and join point, in that order, and returns the singleton from getInstanceBody.
 */
package com.evtetec.id.android.localdata;

import android.content.Context;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DIDSSOGuestDataInitializationStrategy_GetInstanceClosure extends AroundClosure {
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        return DIDSSOGuestDataInitializationStrategy.getInstanceBody((Context) state[0],
                (DIDGuestDataInitializationStrategy) state[1],
                (JoinPoint) state[2]);
    }

    public DIDSSOGuestDataInitializationStrategy_GetInstanceClosure(Object[] args) {
        super(args);
    }
}
