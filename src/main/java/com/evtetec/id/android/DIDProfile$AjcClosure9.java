/*
 * Lets around advice run a DIDProfile's getPrefix body later and passes its result back unchanged,
 * with no boxing.
 */
package com.evtetec.id.android;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DIDProfile$AjcClosure9 extends AroundClosure {

    public DIDProfile$AjcClosure9(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        // State holds the profile first, then the join point.
        return DIDProfile.getPrefix_aroundBody8((DIDProfile) state[0], (JoinPoint) state[1]);
    }
}
