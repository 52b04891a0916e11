/*
 * Carries getLocalizedMessage's state to the aspect; run casts state back and returns
 * DIDException.getLocalizedMessageAroundBody10's looked-up string.
 */
package com.evtetec.id.android;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DIDExceptionClosure11 extends AroundClosure { public DIDExceptionClosure11(Object[] args) { super(args); } public Object run(Object[] args) { Object[] state = this.state; return DIDException.getLocalizedMessageAroundBody10((DIDException)state[0],  (JoinPoint)state[1]); } }
