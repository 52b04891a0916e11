/*
 * Calls DIDLightBoxBridge.sendLogs_aroundBody60 when an around advice proceeds, taking the bridge,
 * String and join point from state indexes 0, 1 and 2, then returns null.
 */
package com.evtetec.id.android.activities;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DIDLightBoxBridge$AjcClosure61 extends AroundClosure {
  public DIDLightBoxBridge$AjcClosure61(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    DIDLightBoxBridge.sendLogs_aroundBody60((DIDLightBoxBridge) state[0], (String) state[1], (JoinPoint) state[2]);
    return null;
  }
}
