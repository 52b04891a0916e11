/*
 * Resumes DIDLightBoxBridge.optInSuccess_aroundBody68 from an around advice, reading the bridge, a
 * String and the join point from the state array in index order and returning null.
 */
package com.evtetec.id.android.activities;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DIDLightBoxBridge$AjcClosure69 extends AroundClosure {
  public DIDLightBoxBridge$AjcClosure69(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    DIDLightBoxBridge.optInSuccess_aroundBody68((DIDLightBoxBridge) state[0], (String) state[1], (JoinPoint) state[2]);
    return null;
  }
}
