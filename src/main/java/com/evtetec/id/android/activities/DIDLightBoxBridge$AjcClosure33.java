/*
 * Resumes DIDLightBoxBridge.showCloseShouldPreventBackButtonAction_aroundBody32; state[1] and
 * state[2] are boxed flags unboxed in that order through Conversions.booleanValue, so swapping
 * them would swap the two boolean arguments.
 */
package com.evtetec.id.android.activities;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class DIDLightBoxBridge$AjcClosure33 extends AroundClosure {
  public DIDLightBoxBridge$AjcClosure33(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    DIDLightBoxBridge.showCloseShouldPreventBackButtonAction_aroundBody32((DIDLightBoxBridge) state[0], Conversions.booleanValue(state[1]), Conversions.booleanValue(state[2]), (JoinPoint) state[3]);
    return null;
  }
}
