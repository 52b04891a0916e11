/*
 * Carries the int constructor's state to the aspect; run unboxes the boxed error code at index 1
 * with Conversions.intValue before calling DIDException.initAroundBody4.
 */
package com.evtetec.id.android;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class DIDExceptionClosure5 extends AroundClosure { public DIDExceptionClosure5(Object[] args) { super(args); } public Object run(Object[] args) { Object[] state = this.state; DIDException.initAroundBody4((DIDException)state[0],  Conversions.intValue(state[1]),  (JoinPoint)state[2]); return null; } }
