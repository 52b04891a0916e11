/*
 * Defers DIDLightBoxBridge.showCloseShouldPreventBackButtonAction_aroundBody34: run takes the
 * bridge, unboxes the two flags at state indexes 1 and 2 with Conversions.booleanValue, adds the
 * join point and returns null.
 */
package com.evtetec.id.android.activities;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class DIDLightBoxBridge$AjcClosure35 extends AroundClosure {
  public DIDLightBoxBridge$AjcClosure35(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    DIDLightBoxBridge.showCloseShouldPreventBackButtonAction_aroundBody34((DIDLightBoxBridge) state[0], Conversions.booleanValue(state[1]), Conversions.booleanValue(state[2]), (JoinPoint) state[3]);
    return null;
  }
}
