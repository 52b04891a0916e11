/*
 * AspectJ closure that runs the real body of DIDLoggerStrategyFactory.getLoggerStrategy when the
 * around advice lets the call go ahead.
 */
package com.evtetec.id.android.log;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DIDLoggerStrategyFactory$AjcClosure1 extends AroundClosure {
    public DIDLoggerStrategyFactory$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // state[0] is logTo and state[1] the join point, in the order getLoggerStrategy builds the
        // array.
        return DIDLoggerStrategyFactory.getLoggerStrategy_aroundBody0((String) state[0], (JoinPoint) state[1]);
    }
}
