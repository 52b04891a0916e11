/*
 * Closure for DIDLightBoxBridge.reauthSuccess_aroundBody44: run unpacks the bridge and join point
 * stored at construction, invokes the body and hands null back to the advice.
 */
package com.evtetec.id.android.activities;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DIDLightBoxBridge$AjcClosure45 extends AroundClosure {
  public DIDLightBoxBridge$AjcClosure45(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    DIDLightBoxBridge.reauthSuccess_aroundBody44((DIDLightBoxBridge) state[0], (JoinPoint) state[1]);
    return null;
  }
}
