/*
 * Lets an around advice run the bridge-owner body. run passes the activity and join point from
 * state and returns the body's result unchanged, with no boxing.
 */
package com.evtetec.id.android.activities;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DIDLightBoxActivity$AjcClosure35 extends AroundClosure {
  public DIDLightBoxActivity$AjcClosure35(Object[] args) {
    super(args);
  }

  public Object run(Object[] args) {
    Object[] state = this.state;
    return DIDLightBoxActivity.createBridgeOwner_aroundBody34((DIDLightBoxActivity) state[0], (JoinPoint) state[1]);
  }
}
