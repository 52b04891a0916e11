/*
 * Lets an around advice run the activity's create body. run casts the activity, the saved-state
 * Bundle and the join point from state, then returns null.
 */
package com.evtetec.id.android.activities;

import android.os.Bundle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DIDLightBoxActivity$AjcClosure5 extends AroundClosure {
  public DIDLightBoxActivity$AjcClosure5(Object[] args) {
    super(args);
  }

  public Object run(Object[] args) {
    Object[] state = this.state;
    DIDLightBoxActivity.onCreate_aroundBody4((DIDLightBoxActivity) state[0], (Bundle) state[1], (JoinPoint) state[2]);
    return null;
  }
}
