/*
 * Holds a deferred call to DIDLightBoxBridge.sendLogs_aroundBody62; run unpacks the bridge, String
 * and join point captured at construction and returns null after the body.
 */
package com.evtetec.id.android.activities;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DIDLightBoxBridge$AjcClosure63 extends AroundClosure {
  public DIDLightBoxBridge$AjcClosure63(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    DIDLightBoxBridge.sendLogs_aroundBody62((DIDLightBoxBridge) state[0], (String) state[1], (JoinPoint) state[2]);
    return null;
  }
}
