/*
 * AspectJ around-closure with the same shape as the aroundBody14 closure, except that it calls
 * onWindowFocusChanged_aroundBody16. It unpacks the activity, the unboxed boolean and the join
 * point, then returns null.
 */
package com.evtetec.id.android.activities;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class DIDLightBoxActivity$AjcClosure17 extends AroundClosure
{
  public DIDLightBoxActivity$AjcClosure17(Object[] state)
  {
    super(state);
  }
  
  @Override
  public Object run(Object[] args)
  {
    Object[] state = this.state;
    DIDLightBoxActivity.onWindowFocusChanged_aroundBody16((DIDLightBoxActivity)state[0], Conversions.booleanValue(state[1]), (JoinPoint)state[2]);
    return null;
  }
}
