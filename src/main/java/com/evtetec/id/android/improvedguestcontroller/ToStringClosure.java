/*
 * Lets the invocation counting aspect run GuestControllerErrors.toString by unpacking the captured
 * instance and join point and calling toStringBody.
 */
package com.evtetec.id.android.improvedguestcontroller;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ToStringClosure extends AroundClosure {
    public ToStringClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Slots follow the {this, jPoint} array built in toString.
        GuestControllerErrors _this = (GuestControllerErrors) state[0];
        JoinPoint jPoint = (JoinPoint) state[1];
        return GuestControllerErrors.toStringBody(_this, jPoint);
    }
}
