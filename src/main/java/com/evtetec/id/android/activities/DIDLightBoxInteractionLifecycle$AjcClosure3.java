/*
 * Lets an around advice run refreshCacheBody. run reads the lifecycle at state index 0 and the
 * join point at index 1, then returns null.
 */
package com.evtetec.id.android.activities;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DIDLightBoxInteractionLifecycle$AjcClosure3 extends AroundClosure {
  public DIDLightBoxInteractionLifecycle$AjcClosure3(Object[] args) {
    super(args);
  }

  public Object run(Object[] args) {
    Object[] state = this.state;
    DIDLightBoxInteractionLifecycle.refreshCacheBody((DIDLightBoxInteractionLifecycle) state[0], (JoinPoint) state[1]);
    return null;
  }
}
