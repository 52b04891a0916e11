/*
 * Lets an around advice run getLightBoxInteractionStatusBody. run reads the lifecycle and the join
 * point from state and returns the status object without converting it.
 */
package com.evtetec.id.android.activities;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DIDLightBoxInteractionLifecycle$AjcClosure9 extends AroundClosure {
  public DIDLightBoxInteractionLifecycle$AjcClosure9(Object[] args) {
    super(args);
  }

  public Object run(Object[] args) {
    Object[] state = this.state;
    return DIDLightBoxInteractionLifecycle.getLightBoxInteractionStatusBody((DIDLightBoxInteractionLifecycle) state[0], (JoinPoint) state[1]);
  }
}
