/*
 * Calls DIDLightBoxBridge.close_aroundBody36 when an around advice proceeds, supplying the bridge
 * saved in state[0] and the join point in state[1], then returns null.
 */
package com.evtetec.id.android.activities;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DIDLightBoxBridge$AjcClosure37 extends AroundClosure {
  public DIDLightBoxBridge$AjcClosure37(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    DIDLightBoxBridge.close_aroundBody36((DIDLightBoxBridge) state[0], (JoinPoint) state[1]);
    return null;
  }
}
