/*
 * Closure that the invocation count aspect runs to reach the onCancel body; its state array holds
 * the callback at index 0 and the join point at index 1.
 */
package com.evtetec.id.android.external;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DIDExternalCallback$AjcClosure3 extends AroundClosure {

    public DIDExternalCallback$AjcClosure3(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        DIDExternalCallback.onCancelBody((DIDExternalCallback)state[0], (JoinPoint)state[1]);
        return null;
    }
}
