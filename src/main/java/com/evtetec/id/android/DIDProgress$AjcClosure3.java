/*
 * Replays DIDProgress.setProgress for around advice; the progress value arrives boxed in slot 1
 * and is unboxed before the call.
 */
package com.evtetec.id.android;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class DIDProgress$AjcClosure3 extends AroundClosure {

    public DIDProgress$AjcClosure3(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        DIDProgress.setProgress_aroundBody2((DIDProgress) state[0], Conversions.intValue(state[1]), (JoinPoint) state[2]);
        // The body returns nothing, so the advice receives null.
        return null;
    }
}
