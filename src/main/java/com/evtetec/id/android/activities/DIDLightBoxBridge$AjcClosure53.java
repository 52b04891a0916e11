/*
 * Replays DIDLightBoxBridge.updateSuccess_aroundBody52 for an around advice, casting the bridge,
 * the String argument and the join point out of state indexes 0 to 2, then returning null.
 */
package com.evtetec.id.android.activities;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DIDLightBoxBridge$AjcClosure53 extends AroundClosure {
  public DIDLightBoxBridge$AjcClosure53(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    DIDLightBoxBridge.updateSuccess_aroundBody52((DIDLightBoxBridge) state[0], (String) state[1], (JoinPoint) state[2]);
    return null;
  }
}
