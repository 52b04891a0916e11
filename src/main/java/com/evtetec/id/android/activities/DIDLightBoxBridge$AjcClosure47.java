/*
 * Defers DIDLightBoxBridge.reauthSuccess_aroundBody46 until the around advice proceeds; state must
 * hold the bridge then the join point, otherwise the casts throw ClassCastException.
 */
package com.evtetec.id.android.activities;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DIDLightBoxBridge$AjcClosure47 extends AroundClosure {
  public DIDLightBoxBridge$AjcClosure47(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    DIDLightBoxBridge.reauthSuccess_aroundBody46((DIDLightBoxBridge) state[0], (JoinPoint) state[1]);
    return null;
  }
}
