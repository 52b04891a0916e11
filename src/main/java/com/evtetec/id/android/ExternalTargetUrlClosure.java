/*
 * Runs externalTargetUrlImpl for the invocation-count aspect, boxing its boolean so it fits the
 * Object result of run.
 */
package com.evtetec.id.android;

import android.content.Context;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class ExternalTargetUrlClosure extends AroundClosure {
    public ExternalTargetUrlClosure(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        // State order is {context, targetUrl, join point}, matching the array built in
        // DIDWebUtils.
        return Conversions.booleanObject(DIDWebUtils.externalTargetUrlImpl(((Context) state[0]), ((String) state[1]), ((JoinPoint) state[2])));
    }
}
