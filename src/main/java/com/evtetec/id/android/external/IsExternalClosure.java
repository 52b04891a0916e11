/*
 * Runs DIDExternalFactory.isExternalBody for the invocation count aspect, unboxing the request
 * code and boxing the boolean result.
 */
package com.evtetec.id.android.external;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class IsExternalClosure extends AroundClosure {
    public IsExternalClosure(Object[] state) {
        super(state);
    }
    
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Only request codes 768 and 769 give true; any other code gives false.
        return Conversions.booleanObject(DIDExternalFactory.isExternalBody(
                Conversions.intValue(state[0]),
                (JoinPoint) state[1]));
    }
}
