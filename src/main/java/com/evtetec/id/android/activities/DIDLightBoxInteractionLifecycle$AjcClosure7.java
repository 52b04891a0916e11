/*
 * Lets an around advice run getLightBoxSynchronizationBody. run reads the lifecycle and the join
 * point from state and returns the synchronization object it gets.
 */
package com.evtetec.id.android.activities;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DIDLightBoxInteractionLifecycle$AjcClosure7 extends AroundClosure {
  public DIDLightBoxInteractionLifecycle$AjcClosure7(Object[] args) {
    super(args);
  }

  public Object run(Object[] args) {
    Object[] state = this.state;
    return DIDLightBoxInteractionLifecycle.getLightBoxSynchronizationBody((DIDLightBoxInteractionLifecycle) state[0], (JoinPoint) state[1]);
  }
}
