/*
 * Lets the invocation-count aspect run the Context form of determineConnectionType by calling
 * determineContextImpl.
 */
package com.evtetec.id.android;

import android.content.Context;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DetermineContextClosure extends AroundClosure {
    public DetermineContextClosure(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        // Reads state in the order DIDWebUtils built it, {context, join point}; the args parameter
        // is not read.
        return DIDWebUtils.determineContextImpl(((Context) state[0]), ((JoinPoint) state[1]));
    }
}
