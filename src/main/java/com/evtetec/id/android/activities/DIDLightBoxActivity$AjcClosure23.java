/*
 * Lets an around advice run the activity's key-down body later. run unpacks the activity, key
 * code, KeyEvent and join point from state and returns the body's boolean boxed as an Object.
 */
package com.evtetec.id.android.activities;

import android.view.KeyEvent;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class DIDLightBoxActivity$AjcClosure23 extends AroundClosure {
  public DIDLightBoxActivity$AjcClosure23(Object[] args) {
    super(args);
  }

  public Object run(Object[] args) {
    Object[] state = this.state;

    // The state indexes must match the order in which the caller packed them. The key code comes
    // in boxed and is unboxed by Conversions.intValue.
    return org.aspectj.runtime.internal.Conversions.booleanObject(DIDLightBoxActivity.onKeyDown_aroundBody22((DIDLightBoxActivity) state[0], org.aspectj.runtime.internal.Conversions.intValue(state[1]), (KeyEvent) state[2], (JoinPoint) state[3]));
  }
}
