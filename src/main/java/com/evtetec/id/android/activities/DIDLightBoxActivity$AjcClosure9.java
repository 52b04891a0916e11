/*
 * Lets an around advice run the activity's new-intent body. run casts the activity, the incoming
 * Intent and the join point out of state, then returns null.
 */
package com.evtetec.id.android.activities;

import android.content.Intent;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DIDLightBoxActivity$AjcClosure9 extends AroundClosure {
  public DIDLightBoxActivity$AjcClosure9(Object[] args) {
    super(args);
  }

  public Object run(Object[] args) {
    Object[] state = this.state;
    DIDLightBoxActivity.onNewIntent_aroundBody8((DIDLightBoxActivity) state[0], (Intent) state[1], (JoinPoint) state[2]);
    return null;
  }
}
