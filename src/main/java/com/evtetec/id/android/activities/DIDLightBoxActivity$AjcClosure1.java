/*
 * AspectJ around-closure for onNetworkReachabilityChange. run ignores its args and unpacks the
 * saved state into the activity, the boxed boolean (unboxed through Conversions) and the join
 * point, then returns null.
 */
package com.evtetec.id.android.activities;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class DIDLightBoxActivity$AjcClosure1 extends AroundClosure
{
  public DIDLightBoxActivity$AjcClosure1(Object[] state)
  {
    super(state);
  }
  
  @Override
  public Object run(Object[] args)
  {
    Object[] state = this.state;
    DIDLightBoxActivity.onNetworkReachabilityChange_aroundBody0((DIDLightBoxActivity)state[0], Conversions.booleanValue(state[1]), (JoinPoint)state[2]);
    return null;
  }
}
