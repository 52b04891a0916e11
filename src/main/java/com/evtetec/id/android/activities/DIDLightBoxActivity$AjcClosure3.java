/*
 * Lets an around advice run the activity's reachability-change body. run unpacks the activity, the
 * reachability flag and the join point from state, then returns null.
 */
package com.evtetec.id.android.activities;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class DIDLightBoxActivity$AjcClosure3 extends AroundClosure {
  public DIDLightBoxActivity$AjcClosure3(Object[] args) {
    super(args);
  }

  public Object run(Object[] args) {
    Object[] state = this.state;

    // The flag arrives boxed at index 1, and Conversions.booleanValue turns it back into the
    // primitive the body expects.
    DIDLightBoxActivity.onNetworkReachabilityChange_aroundBody2((DIDLightBoxActivity) state[0], org.aspectj.runtime.internal.Conversions.booleanValue(state[1]), (JoinPoint) state[2]);

    return null;
  }
}
