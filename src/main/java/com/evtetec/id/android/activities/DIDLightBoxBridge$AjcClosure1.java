/*
 * Lets an AspectJ around advice resume DIDLightBoxBridge.showPage_aroundBody0: run casts the saved
 * state to the bridge, page name, String and join point, calls the body and returns null.
 */
package com.evtetec.id.android.activities;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DIDLightBoxBridge$AjcClosure1 extends AroundClosure {
  public DIDLightBoxBridge$AjcClosure1(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    DIDLightBoxBridge.showPage_aroundBody0((DIDLightBoxBridge) state[0], (DIDLightBoxPageName) state[1], (String) state[2], (JoinPoint) state[3]);
    return null;
  }
}
