/*
 * Closure for DIDLightBoxBridge.sendMetrics_aroundBody66: when the advice proceeds, run passes the
 * bridge, String and join point kept in state to the body and yields null.
 */
package com.evtetec.id.android.activities;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DIDLightBoxBridge$AjcClosure67 extends AroundClosure {
  public DIDLightBoxBridge$AjcClosure67(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    DIDLightBoxBridge.sendMetrics_aroundBody66((DIDLightBoxBridge) state[0], (String) state[1], (JoinPoint) state[2]);
    return null;
  }
}
