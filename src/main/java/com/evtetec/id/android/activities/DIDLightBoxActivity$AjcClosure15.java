/*
 * AspectJ around-closure that calls onWindowFocusChanged_aroundBody14. It unpacks the activity,
 * the boxed boolean (unboxed through Conversions) and the join point from saved state, ignores the
 * run args and returns null.
 */
package com.evtetec.id.android.activities;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class DIDLightBoxActivity$AjcClosure15 extends AroundClosure
{
  public DIDLightBoxActivity$AjcClosure15(Object[] state)
  {
    super(state);
  }
  
  @Override
  public Object run(Object[] args)
  {
    Object[] state = this.state;
    DIDLightBoxActivity.onWindowFocusChanged_aroundBody14((DIDLightBoxActivity)state[0], Conversions.booleanValue(state[1]), (JoinPoint)state[2]);
    return null;
  }
}
