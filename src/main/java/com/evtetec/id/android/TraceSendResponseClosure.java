/*
 * Outer closure of sendResponse, passed to the invocation count aspect. run reads the state packed
 * by sendResponse as manager, context, response and join point, calls sendResponseTraced and
 * returns null.
 */
package com.evtetec.id.android;

import android.content.Context;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class TraceSendResponseClosure extends AroundClosure {
    public TraceSendResponseClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object ret = null;
        DIDSessionDelegateManager.sendResponseTraced((DIDSessionDelegateManager) state[0],
                (Context) state[1],
                (DIDResponse) state[2],
                (JoinPoint) state[3]);
        return ret;
    }
}
