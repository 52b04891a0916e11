/*
 * Lets an around advice run the activity's destroy body. run reads the activity at state index 0
 * and the join point at index 1, then returns null.
 */
package com.evtetec.id.android.activities;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DIDLightBoxActivity$AjcClosure27 extends AroundClosure {
  public DIDLightBoxActivity$AjcClosure27(Object[] args) {
    super(args);
  }

  public Object run(Object[] args) {
    Object[] state = this.state;
    DIDLightBoxActivity.onDestroy_aroundBody26((DIDLightBoxActivity) state[0], (JoinPoint) state[1]);
    return null;
  }
}
