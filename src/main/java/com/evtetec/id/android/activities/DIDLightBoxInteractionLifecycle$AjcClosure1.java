/*
 * Lets an around advice run initializeCacheBody. run reads the lifecycle instance, the Context and
 * the join point from state in that order, and returns null afterwards.
 */
package com.evtetec.id.android.activities;

import android.content.Context;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DIDLightBoxInteractionLifecycle$AjcClosure1 extends AroundClosure {
  public DIDLightBoxInteractionLifecycle$AjcClosure1(Object[] args) {
    super(args);
  }

  public Object run(Object[] args) {
    Object[] state = this.state;
    DIDLightBoxInteractionLifecycle.initializeCacheBody((DIDLightBoxInteractionLifecycle) state[0], (Context) state[1], (JoinPoint) state[2]);
    return null;
  }
}
