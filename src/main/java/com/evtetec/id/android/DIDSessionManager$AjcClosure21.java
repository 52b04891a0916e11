/*
 * AspectJ around closure for loginSSO: state holds the boolean boxed, so Conversions.booleanValue
 * unboxes it before the body receives the manager, two strings, the flag and the join point.
 */
package com.evtetec.id.android;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class DIDSessionManager$AjcClosure21 extends AroundClosure {
  public DIDSessionManager$AjcClosure21(Object[] state) {
    super(state);
  }
  
  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    DIDSessionManager.loginSSO_aroundBody20((DIDSessionManager)state[0], (String)state[1], (String)state[2], Conversions.booleanValue(state[3]), (JoinPoint)state[4]);
    return null;
  }
}
