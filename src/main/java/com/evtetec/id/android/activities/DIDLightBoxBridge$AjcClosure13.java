/*
 * Replays DIDLightBoxBridge.getData_aroundBody12 when the around advice proceeds, passing the
 * bridge, String and join point kept in state, and always returning null to the caller.
 */
package com.evtetec.id.android.activities;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DIDLightBoxBridge$AjcClosure13 extends AroundClosure {
  public DIDLightBoxBridge$AjcClosure13(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    DIDLightBoxBridge.getData_aroundBody12((DIDLightBoxBridge) state[0], (String) state[1], (JoinPoint) state[2]);
    return null;
  }
}
