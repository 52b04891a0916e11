/*
 * Holds the context, the namespace and the join point captured by getInitializationStrategy, in
 * that order. Run ignores its own argument, reads the stored array by position and returns the
 * chosen strategy.
 */
package com.evtetec.id.android.localdata;

import android.content.Context;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around-closure running the body of
 * {@link DIDGuestDataInitializationStrategyFactory#getInitializationStrategy(Context, String)}.
 */
public class DIDGuestDataInitializationStrategyFactory$AjcClosure1 extends AroundClosure {
    public DIDGuestDataInitializationStrategyFactory$AjcClosure1(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] state) {
        Object[] state2 = this.state;
        return DIDGuestDataInitializationStrategyFactory.getInitializationStrategyBody((Context) state2[0], (String) state2[1], (JoinPoint) state2[2]);
    }
}
