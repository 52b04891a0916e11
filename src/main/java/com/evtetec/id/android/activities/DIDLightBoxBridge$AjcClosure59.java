/*
 * Resumes DIDLightBoxBridge.externalLogin_aroundBody58 with the bridge, String and join point
 * saved in state; a wrong element type at any index makes run throw ClassCastException.
 */
package com.evtetec.id.android.activities;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DIDLightBoxBridge$AjcClosure59 extends AroundClosure {
  public DIDLightBoxBridge$AjcClosure59(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    DIDLightBoxBridge.externalLogin_aroundBody58((DIDLightBoxBridge) state[0], (String) state[1], (JoinPoint) state[2]);
    return null;
  }
}
