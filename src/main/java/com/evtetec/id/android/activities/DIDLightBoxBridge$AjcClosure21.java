/*
 * Closure for DIDLightBoxBridge.clearData_aroundBody20: run takes the bridge, a String and the
 * join point from the state array captured at construction and calls the body, returning null.
 */
package com.evtetec.id.android.activities;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DIDLightBoxBridge$AjcClosure21 extends AroundClosure {
  public DIDLightBoxBridge$AjcClosure21(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    DIDLightBoxBridge.clearData_aroundBody20((DIDLightBoxBridge) state[0], (String) state[1], (JoinPoint) state[2]);
    return null;
  }
}
