/*
 * Replays DIDLightBoxBridge.requestClose_aroundBody2 from an around advice, passing the bridge in
 * state[0] and the join point in state[1], and returning null after the body runs.
 */
package com.evtetec.id.android.activities;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DIDLightBoxBridge$AjcClosure3 extends AroundClosure {
  public DIDLightBoxBridge$AjcClosure3(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    DIDLightBoxBridge.requestClose_aroundBody2((DIDLightBoxBridge) state[0], (JoinPoint) state[1]);
    return null;
  }
}
