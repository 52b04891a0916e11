/*
 * Resumes DIDLightBoxBridge.getData_aroundBody14 from an around advice; state must hold the
 * bridge, a String and the join point in that order, or the casts throw.
 */
package com.evtetec.id.android.activities;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DIDLightBoxBridge$AjcClosure15 extends AroundClosure {
  public DIDLightBoxBridge$AjcClosure15(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    DIDLightBoxBridge.getData_aroundBody14((DIDLightBoxBridge) state[0], (String) state[1], (JoinPoint) state[2]);
    return null;
  }
}
