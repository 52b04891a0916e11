/*
 * Lets an around advice run the attach-to-interaction body. run reads the activity and the join
 * point from state, calls the body, and returns null.
 */
package com.evtetec.id.android.activities;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DIDLightBoxActivity$AjcClosure7 extends AroundClosure {
  public DIDLightBoxActivity$AjcClosure7(Object[] args) {
    super(args);
  }

  public Object run(Object[] args) {
    Object[] state = this.state;
    DIDLightBoxActivity.attachToLightBoxInteraction_aroundBody6((DIDLightBoxActivity) state[0], (JoinPoint) state[1]);
    return null;
  }
}
