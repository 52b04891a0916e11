/*
 * AspectJ around-closure that calls the onResumeWebView body on the activity in state slot 0. It
 * passes the join point from slot 1, ignores the run args and returns null.
 */
package com.evtetec.id.android.activities;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DIDLightBoxActivity$AjcClosure13 extends AroundClosure
{
  public DIDLightBoxActivity$AjcClosure13(Object[] state)
  {
    super(state);
  }
  
  @Override
  public Object run(Object[] args)
  {
    Object[] state = this.state;
    DIDLightBoxActivity.onResumeWebView_aroundBody12((DIDLightBoxActivity)state[0], (JoinPoint)state[1]);
    return null;
  }
}
