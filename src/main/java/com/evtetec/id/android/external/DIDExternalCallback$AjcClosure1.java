/*
 * Closure that the invocation count aspect runs to reach the onExternalData body, unpacking the
 * callback, data and join point it was built with.
 */
package com.evtetec.id.android.external;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DIDExternalCallback$AjcClosure1 extends AroundClosure {

    public DIDExternalCallback$AjcClosure1(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        DIDExternalCallback.onExternalDataBody((DIDExternalCallback)state[0], (DIDExternalData)state[1], (JoinPoint)state[2]);
        return null;
    }
}
