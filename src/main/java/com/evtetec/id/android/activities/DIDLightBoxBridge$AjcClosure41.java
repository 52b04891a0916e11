/*
 * Resumes DIDLightBoxBridge.loginSuccess_aroundBody40 for an around advice; the state array
 * carries only the bridge and the join point, and run always returns null.
 */
package com.evtetec.id.android.activities;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DIDLightBoxBridge$AjcClosure41 extends AroundClosure {
  public DIDLightBoxBridge$AjcClosure41(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    DIDLightBoxBridge.loginSuccess_aroundBody40((DIDLightBoxBridge) state[0], (JoinPoint) state[1]);
    return null;
  }
}
