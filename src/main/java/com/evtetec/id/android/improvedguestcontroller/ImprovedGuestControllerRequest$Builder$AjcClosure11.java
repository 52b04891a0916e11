/*
 * Wraps Builder.build in an AspectJ around-closure; run reads the builder and join point from the
 * captured state and returns the request that build_aroundBody10 constructs.
 */
package com.evtetec.id.android.improvedguestcontroller;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ImprovedGuestControllerRequest$Builder$AjcClosure11 extends AroundClosure {
  public ImprovedGuestControllerRequest$Builder$AjcClosure11(Object[] args) { super(args); }
  
  public Object run(Object[] args) {
    Object[] state = this.state;
     return ImprovedGuestControllerRequest.Builder.build_aroundBody10((ImprovedGuestControllerRequest.Builder) state[0], (JoinPoint) state[1]);
  }
}
