/*
 * Lets an around advice run the activity's result-handling body. The state holds, in order, the
 * activity, two boxed ints, the returned Intent and the join point.
 */
package com.evtetec.id.android.activities;

import android.content.Intent;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class DIDLightBoxActivity$AjcClosure33 extends AroundClosure {
  public DIDLightBoxActivity$AjcClosure33(Object[] args) {
    super(args);
  }

  public Object run(Object[] args) {
    Object[] state = this.state;
    // Both ints are unboxed with Conversions.intValue. Reordering the state on the packing side
    // would hand the codes to the body in the wrong order.
    DIDLightBoxActivity.onActivityResult_aroundBody32((DIDLightBoxActivity) state[0], org.aspectj.runtime.internal.Conversions.intValue(state[1]), org.aspectj.runtime.internal.Conversions.intValue(state[2]), (Intent) state[3], (JoinPoint) state[4]);
    return null;
  }
}
