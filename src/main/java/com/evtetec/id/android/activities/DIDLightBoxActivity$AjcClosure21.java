/*
 * AspectJ around-closure for onKeyDown. It unpacks the activity, the key code (unboxed to int
 * through Conversions), the KeyEvent and the join point, then re-boxes the boolean result with
 * Conversions.booleanObject.
 */
package com.evtetec.id.android.activities;

import android.view.KeyEvent;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class DIDLightBoxActivity$AjcClosure21 extends AroundClosure
{
  public DIDLightBoxActivity$AjcClosure21(Object[] state)
  {
    super(state);
  }
  
  @Override
  public Object run(Object[] args)
  {
    Object[] state = this.state;
    return Conversions.booleanObject(DIDLightBoxActivity.onKeyDown_aroundBody20((DIDLightBoxActivity)state[0], Conversions.intValue(state[1]), (KeyEvent)state[2], (JoinPoint)state[3]));
  }
}
