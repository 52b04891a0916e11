/*
 * Calls DIDLightBoxBridge.createSuccess_aroundBody48 when the advice proceeds, passing the bridge
 * and join point kept in the state array, and returns null since there is no result.
 */
package com.evtetec.id.android.activities;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DIDLightBoxBridge$AjcClosure49 extends AroundClosure {
  public DIDLightBoxBridge$AjcClosure49(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    DIDLightBoxBridge.createSuccess_aroundBody48((DIDLightBoxBridge) state[0], (JoinPoint) state[1]);
    return null;
  }
}
