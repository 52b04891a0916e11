/*
 * AspectJ around closure for getEditableProfileFields: run casts the manager, success and failure
 * callbacks and join point out of state by position, calls the body, and returns null.
 */
package com.evtetec.id.android;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DIDSessionManager$AjcClosure17 extends AroundClosure {
  public DIDSessionManager$AjcClosure17(Object[] state) {
    super(state);
  }
  
  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    DIDSessionManager.getEditableProfileFields_aroundBody16((DIDSessionManager)state[0], (IDIDSessionManager.RequestSuccess)state[1], (IDIDSessionManager.RequestFailure)state[2], (JoinPoint)state[3]);
    return null;
  }
}
