/*
 * Holds a pending call to DIDLightBoxBridge.getConfig_aroundBody72; run unpacks the bridge, String
 * and join point from state indexes 0 to 2, invokes the body and returns null.
 */
package com.evtetec.id.android.activities;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DIDLightBoxBridge$AjcClosure73 extends AroundClosure {
  public DIDLightBoxBridge$AjcClosure73(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    DIDLightBoxBridge.getConfig_aroundBody72((DIDLightBoxBridge) state[0], (String) state[1], (JoinPoint) state[2]);
    return null;
  }
}
