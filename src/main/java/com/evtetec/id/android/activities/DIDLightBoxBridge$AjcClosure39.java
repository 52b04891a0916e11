/*
 * Holds a pending call to DIDLightBoxBridge.close_aroundBody38; run casts state[0] to the bridge
 * and state[1] to the join point, runs the body and returns null.
 */
package com.evtetec.id.android.activities;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DIDLightBoxBridge$AjcClosure39 extends AroundClosure {
  public DIDLightBoxBridge$AjcClosure39(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    DIDLightBoxBridge.close_aroundBody38((DIDLightBoxBridge) state[0], (JoinPoint) state[1]);
    return null;
  }
}
