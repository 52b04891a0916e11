/*
 * Runs DIDExternalUtils.getSupportedExternalsBody when the invocation count aspect proceeds, and
 * returns its list, or null when no external is available.
 */
package com.evtetec.id.android.external;

import android.content.Context;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GetSupportedExternalsClosure extends AroundClosure {
    public GetSupportedExternalsClosure(Object[] state) {
        super(state);
    }
    
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Unpacks the Context and the join point in the order getSupportedExternals stored them.
        return DIDExternalUtils.getSupportedExternalsBody(
                (Context) state[0], 
                (JoinPoint) state[1]);
    }
}
