/*
 * Carries the String constructor's state to the aspect; run casts the exception, message and join
 * point back and calls initAroundBody2.
 */
package com.evtetec.id.android;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DIDExceptionClosure3 extends AroundClosure { public DIDExceptionClosure3(Object[] args) { super(args); } public Object run(Object[] args) { Object[] state = this.state; DIDException.initAroundBody2((DIDException)state[0],  (java.lang.String)state[1],  (JoinPoint)state[2]); return null; } }
