/*
 * Defers DIDLightBoxBridge.bridgeReady_aroundBody6 until the around advice proceeds; state holds
 * the bridge at index 0 and the join point at index 1, and run returns null.
 */
package com.evtetec.id.android.activities;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DIDLightBoxBridge$AjcClosure7 extends AroundClosure {
  public DIDLightBoxBridge$AjcClosure7(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    DIDLightBoxBridge.bridgeReady_aroundBody6((DIDLightBoxBridge) state[0], (JoinPoint) state[1]);
    return null;
  }
}
