/*
 * Calls DIDLightBoxBridge.optInSuccess_aroundBody70 when the advice proceeds, casting the stored
 * bridge, String and join point; the body returns nothing, so run hands back null.
 */
package com.evtetec.id.android.activities;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DIDLightBoxBridge$AjcClosure71 extends AroundClosure {
  public DIDLightBoxBridge$AjcClosure71(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    DIDLightBoxBridge.optInSuccess_aroundBody70((DIDLightBoxBridge) state[0], (String) state[1], (JoinPoint) state[2]);
    return null;
  }
}
