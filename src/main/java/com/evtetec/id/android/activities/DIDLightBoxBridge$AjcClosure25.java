/*
 * Defers DIDLightBoxBridge.logout_aroundBody24 until the advice proceeds; state holds just the
 * bridge at index 0 and the join point at index 1, and run returns null.
 */
package com.evtetec.id.android.activities;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DIDLightBoxBridge$AjcClosure25 extends AroundClosure {
  public DIDLightBoxBridge$AjcClosure25(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    DIDLightBoxBridge.logout_aroundBody24((DIDLightBoxBridge) state[0], (JoinPoint) state[1]);
    return null;
  }
}
