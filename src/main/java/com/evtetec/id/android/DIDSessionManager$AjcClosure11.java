/*
 * AspectJ around closure for getActivityStatus: run casts the manager, activity string, both
 * callbacks, a further string and the join point out of state by position, calls the body, and
 * returns null.
 */
package com.evtetec.id.android;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DIDSessionManager$AjcClosure11 extends AroundClosure {
  public DIDSessionManager$AjcClosure11(Object[] state) {
    super(state);
  }
  
  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    DIDSessionManager.getActivityStatus_aroundBody10((DIDSessionManager)state[0], (String)state[1], (IDIDSessionManager.RequestSuccess)state[2], (IDIDSessionManager.RequestFailure)state[3], (String)state[4], (JoinPoint)state[5]);
    return null;
  }
}
