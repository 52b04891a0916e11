/*
 * Lets the invocation count aspect run the real body of DIDExternalFactory.createExternal when it
 * proceeds.
 */
package com.evtetec.id.android.external;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class CreateExternalClosure extends AroundClosure {
    public CreateExternalClosure(Object[] state) {
        super(state);
    }
    
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The state order matches what createExternal packs: the boxed request code first, then
        // the join point.
        return DIDExternalFactory.createExternalBody(
                Conversions.intValue(state[0]), 
                (JoinPoint) state[1]);
    }
}
