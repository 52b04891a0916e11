/*
 * AspectJ around-closure for GCError.hasCode: run takes the GCError and its join point from the
 * captured state, calls hasCodeBody and boxes the boolean with Conversions so it can be returned
 * as an Object.
 */
package com.evtetec.id.android.guestcontroller;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class GuestControllerResponse$GCError$AjcClosure3 extends AroundClosure {
    public GuestControllerResponse$GCError$AjcClosure3(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        return Conversions.booleanObject(GuestControllerResponse.GCError.hasCodeBody((GuestControllerResponse.GCError) state[0], (JoinPoint) state[1]));
    }
}
