/*
 * AspectJ around closure for setEditableProfileFields: run casts the manager, the JSON data, both
 * callbacks and the join point out of state, calls the body, and returns null.
 */
package com.evtetec.id.android;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.json.JSONObject;

public class DIDSessionManager$AjcClosure19 extends AroundClosure {
  public DIDSessionManager$AjcClosure19(Object[] state) {
    super(state);
  }
  
  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    DIDSessionManager.setEditableProfileFields_aroundBody18((DIDSessionManager)state[0], (JSONObject)state[1], (IDIDSessionManager.RequestSuccess)state[2], (IDIDSessionManager.RequestFailure)state[3], (JoinPoint)state[4]);
    return null;
  }
}
