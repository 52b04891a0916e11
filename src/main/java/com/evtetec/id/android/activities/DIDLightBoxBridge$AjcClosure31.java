/*
 * Closure over DIDLightBoxBridge.showLoader_aroundBody30; state[1] holds the flag as an object,
 * which Conversions.booleanValue turns into a primitive boolean before the body is called with the
 * bridge and join point.
 */
package com.evtetec.id.android.activities;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class DIDLightBoxBridge$AjcClosure31 extends AroundClosure {
  public DIDLightBoxBridge$AjcClosure31(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    DIDLightBoxBridge.showLoader_aroundBody30((DIDLightBoxBridge) state[0], Conversions.booleanValue(state[1]), (JoinPoint) state[2]);
    return null;
  }
}
