/*
 * Runs the setExecutorServiceForTesting body when the aspect proceeds. run ignores its argument
 * and forwards the manager, the ScheduledExecutorService and the join point, held at state[0] to
 * state[2], then returns null.
 */
package com.evtetec.id.android;

import java.util.concurrent.ScheduledExecutorService;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DIDSessionManager$AjcClosure5 extends AroundClosure {
    public DIDSessionManager$AjcClosure5(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        DIDSessionManager.setExecutorServiceForTesting_aroundBody4((DIDSessionManager) state[0],
                (ScheduledExecutorService) state[1], (JoinPoint) state[2]);
        return null;
    }
}
