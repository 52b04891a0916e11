/*
 * AspectJ around-closure for isSuccess: run reads the GuestControllerResponse and its join point
 * from the state array captured at construction, calls isSuccessBody and boxes the boolean with
 * Conversions.
 */
package com.evtetec.id.android.guestcontroller;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class GuestControllerResponse$AjcClosure1 extends AroundClosure {
    public GuestControllerResponse$AjcClosure1(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        return Conversions.booleanObject(GuestControllerResponse.isSuccessBody((GuestControllerResponse) state[0], (JoinPoint) state[1]));
    }
}
