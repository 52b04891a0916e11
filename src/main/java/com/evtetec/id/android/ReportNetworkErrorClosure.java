/*
 * Runs reportNetworkErrorImpl for the invocation-count aspect, which sends a DIDResponse with code
 * 7 through DIDSessionDelegateManager.
 */
package com.evtetec.id.android;

import android.content.Context;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ReportNetworkErrorClosure extends AroundClosure {
    public ReportNetworkErrorClosure(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        DIDWebUtils.reportNetworkErrorImpl(((Context) state[0]), ((DIDRequest) state[1]), ((JoinPoint) state[2]));
        // The wrapped method is void, so run has nothing to return but null.
        return null;
    }
}
