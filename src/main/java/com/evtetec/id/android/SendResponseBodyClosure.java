/*
 * Innermost closure of sendResponse. run casts the state packed by sendResponseTraced back to
 * manager, context, response and join point, in that order, calls sendResponseBody and returns
 * null.
 */
package com.evtetec.id.android;

import android.content.Context;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SendResponseBodyClosure extends AroundClosure {
    public SendResponseBodyClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object ret = null;
        DIDSessionDelegateManager.sendResponseBody((DIDSessionDelegateManager) state[0],
                (Context) state[1],
                (DIDResponse) state[2],
                (JoinPoint) state[3]);
        return ret;
    }
}
