/*
 * AspectJ around closure for sharedInstance: run takes the Context and join point from state by
 * position and returns what the method body produces.
 */
package com.evtetec.id.android;

import android.content.Context;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DIDSessionManager$AjcClosure1 extends AroundClosure {
  public DIDSessionManager$AjcClosure1(Object[] state) {
    super(state);
  }
  
  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    return DIDSessionManager.sharedInstance_aroundBody0((Context)state[0], (JoinPoint)state[1]);
  }
}
