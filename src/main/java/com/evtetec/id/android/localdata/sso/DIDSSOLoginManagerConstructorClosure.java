/*
 * Lets the invocation counting aspect run the manager's constructor body through an AroundClosure.
 */
package com.evtetec.id.android.localdata.sso;

import android.content.Context;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DIDSSOLoginManagerConstructorClosure extends AroundClosure {
    public DIDSSOLoginManagerConstructorClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // Indexes follow the array built in the constructor: manager, context, join point.
        DIDSSOLoginManager.constructorBody((DIDSSOLoginManager) this.state[0], (Context) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
