/*
 * Closure that the invocation count aspect runs to reach the onError body; run ignores the args
 * passed to it and reads only the stored state.
 */
package com.evtetec.id.android.external;

import com.evtetec.id.android.DIDException;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DIDExternalCallback$AjcClosure5 extends AroundClosure {

    public DIDExternalCallback$AjcClosure5(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        DIDExternalCallback.onErrorBody((DIDExternalCallback)state[0], (DIDException)state[1], (JoinPoint)state[2]);
        return null;
    }
}
