/*
 * Wraps Builder.listener in an AspectJ around-closure; run reads the builder, success listener and
 * join point from state slots 0 to 2 and returns the builder that the setter body hands back.
 */
package com.evtetec.id.android.improvedguestcontroller;

import com.android.volley.Response;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ImprovedGuestControllerRequest$Builder$AjcClosure7 extends AroundClosure {
  public ImprovedGuestControllerRequest$Builder$AjcClosure7(Object[] args) { super(args); }
  
  public Object run(Object[] args) {
    Object[] state = this.state;
     return ImprovedGuestControllerRequest.Builder.listener_aroundBody6((ImprovedGuestControllerRequest.Builder) state[0], (Response.Listener) state[1], (JoinPoint) state[2]);
  }
}
