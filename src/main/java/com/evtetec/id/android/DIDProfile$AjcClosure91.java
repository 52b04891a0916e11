/*
 * Lets around advice run the hasPronunciationName body of a DIDProfile later and hands back its
 * boolean boxed as an Object.
 */
package com.evtetec.id.android;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class DIDProfile$AjcClosure91 extends AroundClosure {

    public DIDProfile$AjcClosure91(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        // Slot 0 is the profile and slot 1 the join point, as passed to the constructor.
        return Conversions.booleanObject(DIDProfile.hasPronunciationName_aroundBody90((DIDProfile) state[0], (JoinPoint) state[1]));
    }
}
