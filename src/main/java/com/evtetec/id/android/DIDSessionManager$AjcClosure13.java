/*
 * AspectJ around closure for forceTokenRefresh: run takes the session manager and join point from
 * state, calls the body, and returns null.
 */
package com.evtetec.id.android;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DIDSessionManager$AjcClosure13 extends AroundClosure {
  public DIDSessionManager$AjcClosure13(Object[] state) {
    super(state);
  }
  
  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    DIDSessionManager.forceTokenRefresh_aroundBody12((DIDSessionManager)state[0], (JoinPoint)state[1]);
    return null;
  }
}
