/*
 * Lets an around advice run the finish body numbered 30. run passes the activity and join point
 * from state and returns null for the void call.
 */
package com.evtetec.id.android.activities;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DIDLightBoxActivity$AjcClosure31 extends AroundClosure {
  public DIDLightBoxActivity$AjcClosure31(Object[] args) {
    super(args);
  }

  public Object run(Object[] args) {
    Object[] state = this.state;
    DIDLightBoxActivity.finish_aroundBody30((DIDLightBoxActivity) state[0], (JoinPoint) state[1]);
    return null;
  }
}
