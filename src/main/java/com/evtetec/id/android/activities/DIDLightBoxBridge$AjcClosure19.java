/*
 * Invokes DIDLightBoxBridge.fingerprint_aroundBody18 with the bridge, String and join point saved
 * in state when the around advice proceeds; run yields null because the body returns nothing.
 */
package com.evtetec.id.android.activities;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DIDLightBoxBridge$AjcClosure19 extends AroundClosure {
  public DIDLightBoxBridge$AjcClosure19(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    DIDLightBoxBridge.fingerprint_aroundBody18((DIDLightBoxBridge) state[0], (String) state[1], (JoinPoint) state[2]);
    return null;
  }
}
