/*
 * Around-closure that, when run, calls DIDExternal.getNamespaceBody with the instance and join
 * point from its state and returns the String unchanged.
 */
package com.evtetec.id.android.external;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GetNamespaceClosure extends AroundClosure {

    public GetNamespaceClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        return DIDExternal.getNamespaceBody((DIDExternal) state[0], (JoinPoint) state[1]);
    }
}
