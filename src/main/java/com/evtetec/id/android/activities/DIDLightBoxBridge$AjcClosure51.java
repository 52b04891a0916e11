/*
 * Holds a pending call to DIDLightBoxBridge.createSuccess_aroundBody50; run reads the bridge and
 * join point from state in index order and returns null after the body.
 */
package com.evtetec.id.android.activities;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DIDLightBoxBridge$AjcClosure51 extends AroundClosure {
  public DIDLightBoxBridge$AjcClosure51(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    DIDLightBoxBridge.createSuccess_aroundBody50((DIDLightBoxBridge) state[0], (JoinPoint) state[1]);
    return null;
  }
}
