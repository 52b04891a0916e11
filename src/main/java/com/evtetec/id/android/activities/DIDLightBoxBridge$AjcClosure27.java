/*
 * Calls DIDLightBoxBridge.logout_aroundBody26 when the around advice proceeds, with the bridge
 * from state[0] and join point from state[1]; no value comes back, so run returns null.
 */
package com.evtetec.id.android.activities;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DIDLightBoxBridge$AjcClosure27 extends AroundClosure {
  public DIDLightBoxBridge$AjcClosure27(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    DIDLightBoxBridge.logout_aroundBody26((DIDLightBoxBridge) state[0], (JoinPoint) state[1]);
    return null;
  }
}
