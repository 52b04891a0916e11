/*
 * Defers the VolleyError constructor for the invocation count aspect. run unpacks the instance,
 * the error and the join point from state slots 0 to 2, matching the caller's array, and calls an
 * empty body, because the delegated JSON constructor has already set every field.
 */
package com.evtetec.id.android.improvedguestcontroller;

import com.android.volley.VolleyError;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public  class  ImprovedGuestControllerError$AjcClosure3 extends AroundClosure {
    public  ImprovedGuestControllerError$AjcClosure3(Object[] args){
        super(args);
    }
    public Object run(Object[] args) {
        Object[] state = this.state;Object ajc$this_ = state[0];
        Object error = state[1];
        Object ajc$JoinPoint = state[2];
        ImprovedGuestControllerError.init$_aroundBody2(((ImprovedGuestControllerError)ajc$this_) , ((VolleyError)error) , ((JoinPoint)ajc$JoinPoint) );
        return null;}
}
