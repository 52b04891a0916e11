/*
 * Wraps Builder.headers in an AspectJ around-closure; run reads the builder, header map and join
 * point from state slots 0 to 2 and returns the builder for chaining.
 */
package com.evtetec.id.android.improvedguestcontroller;

import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ImprovedGuestControllerRequest$Builder$AjcClosure5 extends AroundClosure {
  public ImprovedGuestControllerRequest$Builder$AjcClosure5(Object[] args) { super(args); }
  
  public Object run(Object[] args) {
    Object[] state = this.state;
     return ImprovedGuestControllerRequest.Builder.headers_aroundBody4((ImprovedGuestControllerRequest.Builder) state[0], (Map) state[1], (JoinPoint) state[2]);
  }
}
