/*
 * Carries the JSONObject constructor of ImprovedGuestControllerError into
 * DIDInvocationCountAspect. When run is called, it unpacks the captured state and performs the
 * constructor body, then returns null because a constructor yields no value.
 */
package com.evtetec.id.android.improvedguestcontroller;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.json.JSONObject;

public  class  ImprovedGuestControllerError$AjcClosure1 extends AroundClosure {
    public  ImprovedGuestControllerError$AjcClosure1(Object[] args){
        super(args);
    }
    public Object run(Object[] args) {
        // The slot indices follow the {this, detailsInJSON, joinPoint} array that the constructor
        // builds, so reordering either side breaks the casts.
        Object[] state = this.state;Object ajc$this_ = state[0];
        Object detailsInJSON = state[1];
        Object ajc$JoinPoint = state[2];
        ImprovedGuestControllerError.init$_aroundBody0(((ImprovedGuestControllerError)ajc$this_) , ((JSONObject)detailsInJSON) , ((JoinPoint)ajc$JoinPoint) );
        return null;}
}
