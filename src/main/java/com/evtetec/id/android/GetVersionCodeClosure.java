/*
 * Runs getVersionCodeImpl for the invocation-count aspect and boxes the int, which getVersionCode
 * unboxes again with Conversions.intValue.
 */
package com.evtetec.id.android;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class GetVersionCodeClosure extends AroundClosure {
    public GetVersionCodeClosure(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        return Conversions.intObject(DIDWebUtils.getVersionCodeImpl(((JoinPoint) state[0])));
    }
}
