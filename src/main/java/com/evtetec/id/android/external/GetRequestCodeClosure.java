/*
 * Runs DIDExternalUtils.getRequestCodeBody for the invocation count aspect and boxes its int
 * result, since a closure must return an Object.
 */
package com.evtetec.id.android.external;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class GetRequestCodeClosure extends AroundClosure {
    public GetRequestCodeClosure(Object[] state) {
        super(state);
    }
    
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // state[0] is the namespace; if it is null, the body returns 0.
        return Conversions
                .intObject(DIDExternalUtils.getRequestCodeBody(
                        (String) state[0], 
                        (JoinPoint) state[1]));
    }
}
