/*
 * Resumes DIDLightBoxBridge.clearData_aroundBody22 for an around advice, casting the stored
 * bridge, String and join point in index order; a mismatched element type raises
 * ClassCastException.
 */
package com.evtetec.id.android.activities;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DIDLightBoxBridge$AjcClosure23 extends AroundClosure {
  public DIDLightBoxBridge$AjcClosure23(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    DIDLightBoxBridge.clearData_aroundBody22((DIDLightBoxBridge) state[0], (String) state[1], (JoinPoint) state[2]);
    return null;
  }
}
