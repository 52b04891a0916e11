/*
 * Defers getKeyErrorCode for the invocation count aspect. run casts the instance and the join
 * point out of state slots 0 and 1, which the caller fills in that order, and returns the code
 * string.
 */
package com.evtetec.id.android.improvedguestcontroller;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public  class  ImprovedGuestControllerError$AjcClosure7 extends AroundClosure {
    public  ImprovedGuestControllerError$AjcClosure7(Object[] args){
        super(args);
    }
    public Object run(Object[] args) {
        Object[] state = this.state;Object ajc$this_ = state[0];
        Object ajc$JoinPoint = state[1];
        return (ImprovedGuestControllerError.getKeyErrorCode_aroundBody6(((ImprovedGuestControllerError)ajc$this_) , ((JoinPoint)ajc$JoinPoint) ));}
}
