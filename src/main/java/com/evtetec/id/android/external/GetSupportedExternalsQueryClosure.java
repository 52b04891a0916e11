/*
 * Runs DIDExternalUtils.getSupportedExternalsQueryBody for the invocation count aspect and returns
 * the socialLoginSupported query string.
 */
package com.evtetec.id.android.external;

import android.content.Context;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GetSupportedExternalsQueryClosure extends AroundClosure {
    public GetSupportedExternalsQueryClosure(Object[] state) {
        super(state);
    }
    
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The body calls the public getSupportedExternals, so that inner call goes through the
        // aspect as well.
        return DIDExternalUtils.getSupportedExternalsQueryBody(
                (Context) state[0], 
                (JoinPoint) state[1]);
    }
}
