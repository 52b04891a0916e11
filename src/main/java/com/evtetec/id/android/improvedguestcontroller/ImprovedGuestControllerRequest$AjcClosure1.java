/*
 * Wraps the getHeaders body in an AspectJ around-closure; run takes the request from state slot 0
 * and the join point from slot 1, and returns the body's header map.
 */
package com.evtetec.id.android.improvedguestcontroller;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ImprovedGuestControllerRequest$AjcClosure1 extends AroundClosure {
  public ImprovedGuestControllerRequest$AjcClosure1(Object[] args) { super(args); }
  
  public Object run(Object[] args) {
    Object[] state = this.state;
     return ImprovedGuestControllerRequest.getHeaders_aroundBody0((ImprovedGuestControllerRequest) state[0], (JoinPoint) state[1]);
  }
}
