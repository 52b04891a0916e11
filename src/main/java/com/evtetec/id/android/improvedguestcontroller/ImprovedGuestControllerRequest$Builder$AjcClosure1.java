/*
 * Wraps the Builder constructor body in an AspectJ around-closure; run passes the captured
 * builder, method, url and join point to init$_aroundBody0 and returns null, because a constructor
 * has no result.
 */
package com.evtetec.id.android.improvedguestcontroller;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ImprovedGuestControllerRequest$Builder$AjcClosure1 extends AroundClosure {
  public ImprovedGuestControllerRequest$Builder$AjcClosure1(Object[] args) { super(args); }
  
  public Object run(Object[] args) {
    Object[] state = this.state;
    ImprovedGuestControllerRequest.Builder.init$_aroundBody0((ImprovedGuestControllerRequest.Builder) state[0], (ImprovedGuestControllerRequest.RequestMethod) state[1], (String) state[2], (JoinPoint) state[3]);return null;}
}
