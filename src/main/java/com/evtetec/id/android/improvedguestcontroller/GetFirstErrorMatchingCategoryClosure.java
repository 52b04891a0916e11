/*
 * Lets the invocation counting aspect run GuestControllerErrors.getFirstErrorMatchingCategory by
 * unpacking the state captured at the call and passing it to the lookup body.
 */
package com.evtetec.id.android.improvedguestcontroller;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GetFirstErrorMatchingCategoryClosure extends AroundClosure {
    public GetFirstErrorMatchingCategoryClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Slot order must match the array built in getFirstErrorMatchingCategory: instance,
        // category, join point.
        GuestControllerErrors _this = (GuestControllerErrors) state[0];
        String category = (String) state[1];
        JoinPoint jPoint = (JoinPoint) state[2];
        return GuestControllerErrors.getFirstErrorMatchingCategoryBody(_this, category, jPoint);
    }
}
