/*
 * Runs isConnectedContextImpl for the invocation-count aspect, which looks up the
 * ConnectivityManager and re-enters the instrumented isConnected(ConnectivityManager).
 */
package com.evtetec.id.android;

import android.content.Context;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class IsConnectedContextClosure extends AroundClosure {
    public IsConnectedContextClosure(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        // State order is {context, join point}; a null context yields false.
        return Conversions.booleanObject(DIDWebUtils.isConnectedContextImpl(((Context) state[0]), ((JoinPoint) state[1])));
    }
}
