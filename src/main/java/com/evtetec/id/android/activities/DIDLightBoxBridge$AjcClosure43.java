/*
 * Replays DIDLightBoxBridge.loginSuccess_aroundBody42 with the bridge from state[0] and join point
 * from state[1] once the advice proceeds; the body returns nothing, so null is returned.
 */
package com.evtetec.id.android.activities;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DIDLightBoxBridge$AjcClosure43 extends AroundClosure {
  public DIDLightBoxBridge$AjcClosure43(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    DIDLightBoxBridge.loginSuccess_aroundBody42((DIDLightBoxBridge) state[0], (JoinPoint) state[1]);
    return null;
  }
}
