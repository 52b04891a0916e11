/*
 * Defers getErrors for the invocation count aspect. run takes the instance and the join point from
 * state slots 0 and 1 and returns the stored GuestControllerErrors object as it is.
 */
package com.evtetec.id.android.improvedguestcontroller;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public  class  ImprovedGuestControllerError$AjcClosure5 extends AroundClosure {
    public  ImprovedGuestControllerError$AjcClosure5(Object[] args){
        super(args);
    }
    public Object run(Object[] args) {
        Object[] state = this.state;Object ajc$this_ = state[0];
        Object ajc$JoinPoint = state[1];
        return ImprovedGuestControllerError.getErrors_aroundBody4(((ImprovedGuestControllerError)ajc$this_) , ((JoinPoint)ajc$JoinPoint) );}
}
