/*
 * AspectJ around-closure that calls the onResume body on the activity in state slot 0. It passes
 * the join point from slot 1, ignores the run args and returns null.
 */
package com.evtetec.id.android.activities;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DIDLightBoxActivity$AjcClosure11 extends AroundClosure
{
  public DIDLightBoxActivity$AjcClosure11(Object[] state)
  {
    super(state);
  }
  
  @Override
  public Object run(Object[] args)
  {
    Object[] state = this.state;
    DIDLightBoxActivity.onResume_aroundBody10((DIDLightBoxActivity)state[0], (JoinPoint)state[1]);
    return null;
  }
}
