/*
 * Resumes DIDLightBoxBridge.showLoader_aroundBody28 for an around advice; the flag is kept boxed
 * in state[1], so Conversions.booleanValue unboxes it before the call, and run returns null.
 */
package com.evtetec.id.android.activities;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class DIDLightBoxBridge$AjcClosure29 extends AroundClosure {
  public DIDLightBoxBridge$AjcClosure29(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    DIDLightBoxBridge.showLoader_aroundBody28((DIDLightBoxBridge) state[0], Conversions.booleanValue(state[1]), (JoinPoint) state[2]);
    return null;
  }
}
