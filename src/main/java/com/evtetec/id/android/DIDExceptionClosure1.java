/*
 * Carries the no-argument constructor's state to the aspect; run casts state back and calls
 * DIDException.initAroundBody0, returning null.
 */
package com.evtetec.id.android;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DIDExceptionClosure1 extends AroundClosure { public DIDExceptionClosure1(Object[] args) { super(args); } public Object run(Object[] args) { Object[] state = this.state; DIDException.initAroundBody0((DIDException)state[0],  (JoinPoint)state[1]); return null; } }
