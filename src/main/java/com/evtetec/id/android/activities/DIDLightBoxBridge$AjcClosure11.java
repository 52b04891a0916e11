/*
 * Holds a deferred call to DIDLightBoxBridge.setData_aroundBody10; run reads the bridge, a String
 * and the join point from state indexes 0 to 2, then returns null.
 */
package com.evtetec.id.android.activities;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DIDLightBoxBridge$AjcClosure11 extends AroundClosure {
  public DIDLightBoxBridge$AjcClosure11(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    DIDLightBoxBridge.setData_aroundBody10((DIDLightBoxBridge) state[0], (String) state[1], (JoinPoint) state[2]);
    return null;
  }
}
