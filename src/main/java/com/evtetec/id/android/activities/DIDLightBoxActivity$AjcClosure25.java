/*
 * Lets an around advice run the activity's pause body. run casts the activity and join point out
 * of state, and returns null because the body is void.
 */
package com.evtetec.id.android.activities;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DIDLightBoxActivity$AjcClosure25 extends AroundClosure {
  public DIDLightBoxActivity$AjcClosure25(Object[] args) {
    super(args);
  }

  public Object run(Object[] args) {
    Object[] state = this.state;
    DIDLightBoxActivity.onPause_aroundBody24((DIDLightBoxActivity) state[0], (JoinPoint) state[1]);
    return null;
  }
}
