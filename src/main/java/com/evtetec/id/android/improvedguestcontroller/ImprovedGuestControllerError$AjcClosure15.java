/*
 * Defers isCriticalError for the invocation count aspect. run takes the instance and the join
 * point from state slots 0 and 1. It boxes the boolean result because run must return Object, and
 * isCriticalError unboxes it with Conversions.booleanValue.
 */
package com.evtetec.id.android.improvedguestcontroller;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public  class  ImprovedGuestControllerError$AjcClosure15 extends AroundClosure {
    public  ImprovedGuestControllerError$AjcClosure15(Object[] args){
        super(args);
    }
    public Object run(Object[] args) {
        Object[] state = this.state;Object ajc$this_ = state[0];
        Object ajc$JoinPoint = state[1];
        return Conversions.booleanObject((ImprovedGuestControllerError.isCriticalError_aroundBody14(((ImprovedGuestControllerError)ajc$this_) , ((JoinPoint)ajc$JoinPoint) )));}
}
