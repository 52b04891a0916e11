/*
 * Carries the Throwable constructor's state to the aspect; run casts the exception, cause and join
 * point back and calls initAroundBody6.
 */
package com.evtetec.id.android;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DIDExceptionClosure7 extends AroundClosure { public DIDExceptionClosure7(Object[] args) { super(args); } public Object run(Object[] args) { Object[] state = this.state; DIDException.initAroundBody6((DIDException)state[0],  (java.lang.Throwable)state[1],  (JoinPoint)state[2]); return null; } }
