/*
 * Closure over DIDLightBoxBridge.updateSuccess_aroundBody54: when the advice proceeds, run passes
 * the stored bridge, String and join point to the body and returns null to the caller.
 */
package com.evtetec.id.android.activities;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DIDLightBoxBridge$AjcClosure55 extends AroundClosure {
  public DIDLightBoxBridge$AjcClosure55(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    DIDLightBoxBridge.updateSuccess_aroundBody54((DIDLightBoxBridge) state[0], (String) state[1], (JoinPoint) state[2]);
    return null;
  }
}
