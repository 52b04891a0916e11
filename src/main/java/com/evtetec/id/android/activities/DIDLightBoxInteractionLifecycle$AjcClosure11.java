/*
 * Lets an around advice run getInstanceBody. Because getInstance is static, state holds only the
 * join point, and run returns the singleton unchanged.
 */
package com.evtetec.id.android.activities;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DIDLightBoxInteractionLifecycle$AjcClosure11 extends AroundClosure {
  public DIDLightBoxInteractionLifecycle$AjcClosure11(Object[] args) {
    super(args);
  }

  public Object run(Object[] args) {
    Object[] state = this.state;
    return DIDLightBoxInteractionLifecycle.getInstanceBody((JoinPoint) state[0]);
  }
}
