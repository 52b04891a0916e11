/*
 * Wraps Builder.requestBody in an AspectJ around-closure; run reads the builder, JSON body and
 * join point from state slots 0 to 2 and returns the builder that the setter body hands back.
 */
package com.evtetec.id.android.improvedguestcontroller;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.json.JSONObject;

public class ImprovedGuestControllerRequest$Builder$AjcClosure3 extends AroundClosure {
  public ImprovedGuestControllerRequest$Builder$AjcClosure3(Object[] args) { super(args); }
  
  public Object run(Object[] args) {
    Object[] state = this.state;
     return ImprovedGuestControllerRequest.Builder.requestBody_aroundBody2((ImprovedGuestControllerRequest.Builder) state[0], (JSONObject) state[1], (JoinPoint) state[2]);
  }
}
