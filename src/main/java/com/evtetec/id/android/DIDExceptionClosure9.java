/*
 * Carries getDiagnostics' state to the aspect; run casts state back and returns
 * DIDException.getDiagnosticsAroundBody8's diagnostics string, possibly null.
 */
package com.evtetec.id.android;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DIDExceptionClosure9 extends AroundClosure { public DIDExceptionClosure9(Object[] args) { super(args); } public Object run(Object[] args) { Object[] state = this.state; return DIDException.getDiagnosticsAroundBody8((DIDException)state[0],  (JoinPoint)state[1]); } }
