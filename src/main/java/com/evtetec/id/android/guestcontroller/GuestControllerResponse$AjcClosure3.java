/*
 * AspectJ around-closure for getErrorCodes: run casts the captured state to the response and its
 * join point and returns the string from getErrorCodesBody as it is.
 */
package com.evtetec.id.android.guestcontroller;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GuestControllerResponse$AjcClosure3 extends AroundClosure {
    public GuestControllerResponse$AjcClosure3(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        return GuestControllerResponse.getErrorCodesBody((GuestControllerResponse) state[0], (JoinPoint) state[1]);
    }
}
