/*
 * Resumes DIDLightBoxBridge.bridgeReady_aroundBody4 from an around advice; run casts state[0] to
 * the bridge and state[1] to the join point, then returns null.
 */
package com.evtetec.id.android.activities;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DIDLightBoxBridge$AjcClosure5 extends AroundClosure {
  public DIDLightBoxBridge$AjcClosure5(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    DIDLightBoxBridge.bridgeReady_aroundBody4((DIDLightBoxBridge) state[0], (JoinPoint) state[1]);
    return null;
  }
}
