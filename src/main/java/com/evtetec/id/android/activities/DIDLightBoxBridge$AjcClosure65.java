/*
 * Replays DIDLightBoxBridge.sendMetrics_aroundBody64 for an around advice; run casts state[0] to
 * the bridge, state[1] to String and state[2] to the join point, then returns null.
 */
package com.evtetec.id.android.activities;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DIDLightBoxBridge$AjcClosure65 extends AroundClosure {
  public DIDLightBoxBridge$AjcClosure65(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    DIDLightBoxBridge.sendMetrics_aroundBody64((DIDLightBoxBridge) state[0], (String) state[1], (JoinPoint) state[2]);
    return null;
  }
}
