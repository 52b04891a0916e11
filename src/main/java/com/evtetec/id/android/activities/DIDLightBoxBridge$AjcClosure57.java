/*
 * Defers DIDLightBoxBridge.externalLogin_aroundBody56 until the around advice proceeds; the state
 * array holds the bridge, a String and the join point, cast in that order before the call.
 */
package com.evtetec.id.android.activities;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DIDLightBoxBridge$AjcClosure57 extends AroundClosure {
  public DIDLightBoxBridge$AjcClosure57(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    DIDLightBoxBridge.externalLogin_aroundBody56((DIDLightBoxBridge) state[0], (String) state[1], (JoinPoint) state[2]);
    return null;
  }
}
