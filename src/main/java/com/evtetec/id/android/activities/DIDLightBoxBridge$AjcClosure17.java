/*
 * Carries the arguments for DIDLightBoxBridge.fingerprint_aroundBody16 so the advice can proceed
 * later; run casts state[0] to the bridge, state[1] to String, state[2] to the join point.
 */
package com.evtetec.id.android.activities;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DIDLightBoxBridge$AjcClosure17 extends AroundClosure {
  public DIDLightBoxBridge$AjcClosure17(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    DIDLightBoxBridge.fingerprint_aroundBody16((DIDLightBoxBridge) state[0], (String) state[1], (JoinPoint) state[2]);
    return null;
  }
}
