/*
 * AspectJ around-closure for GCError.getCategory: run takes the GCError from state[0] and the join
 * point from state[1] and returns the string from getCategoryBody.
 */
package com.evtetec.id.android.guestcontroller;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GuestControllerResponse$GCError$AjcClosure7 extends AroundClosure {
    public GuestControllerResponse$GCError$AjcClosure7(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        return GuestControllerResponse.GCError.getCategoryBody((GuestControllerResponse.GCError) state[0], (JoinPoint) state[1]);
    }
}
