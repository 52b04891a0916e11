/*
 * AspectJ around-closure for GCError.getTimestamp: run takes the GCError from state[0] and the
 * join point from state[1] and returns the string from getTimestampBody.
 */
package com.evtetec.id.android.guestcontroller;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GuestControllerResponse$GCError$AjcClosure19 extends AroundClosure {
    public GuestControllerResponse$GCError$AjcClosure19(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        return GuestControllerResponse.GCError.getTimestampBody((GuestControllerResponse.GCError) state[0], (JoinPoint) state[1]);
    }
}
