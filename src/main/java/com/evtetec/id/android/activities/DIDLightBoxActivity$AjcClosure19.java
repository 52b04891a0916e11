/*
 * AspectJ around-closure for constructSetNavigationUIMessage. It unpacks the activity and the join
 * point from state and returns the body's result directly, ignoring the run args.
 */
package com.evtetec.id.android.activities;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DIDLightBoxActivity$AjcClosure19 extends AroundClosure
{
  public DIDLightBoxActivity$AjcClosure19(Object[] state)
  {
    super(state);
  }
  
  @Override
  public Object run(Object[] args)
  {
    Object[] state = this.state;
    return DIDLightBoxActivity.constructSetNavigationUIMessage_aroundBody18((DIDLightBoxActivity)state[0], (JoinPoint)state[1]);
  }
}
