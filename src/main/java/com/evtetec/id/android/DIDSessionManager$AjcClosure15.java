/*
 * AspectJ around closure for internalTokenRefresh: run takes the session manager and join point
 * from state, calls the body, and returns null.
 */
package com.evtetec.id.android;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DIDSessionManager$AjcClosure15 extends AroundClosure {
  public DIDSessionManager$AjcClosure15(Object[] state) {
    super(state);
  }
  
  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    DIDSessionManager.internalTokenRefresh_aroundBody14((DIDSessionManager)state[0], (JoinPoint)state[1]);
    return null;
  }
}
