package com.evtetec.id.android.gintonic.aspect;

import android.util.Log;

import com.evtetec.id.android.gintonic.internal.StopWatch;

import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

/**
 * Aspect representing tracing. Aspect modifies any method or
 * constructor with the {@link com.evtetec.id.android.gintonic.annotation.DIDTrace}
 * annotation, tracks the method timing, and outputs to Logcat.
 */
@Aspect
public class TraceAspect {

    /** Pointcut for methods with the {@link com.evtetec.id.android.gintonic.annotation.DIDTrace}. */
    private static final String POINTCUT_METHOD = "execution(@com.evtetec.id.android.gintonic.annotation.DIDTrace * *(..))";

    /** Pointcut for constructors with the {@link com.evtetec.id.android.gintonic.annotation.DIDTrace}. */
    private static final String POINTCUT_CONSTRUCTOR = "execution(@com.evtetec.id.android.gintonic.annotation.DIDTrace *.new(..))";

    @Pointcut(POINTCUT_METHOD)
    public void methodAnnotatedWithDIDTrace() {}

    @Pointcut(POINTCUT_CONSTRUCTOR)
    public void constructorAnnotatedDIDTrace() {}

    /**
     * Wraps both methods and constructors carrying the trace annotation, so timing covers the
     * whole call body.
     */
    @Around("methodAnnotatedWithDIDTrace() || constructorAnnotatedDIDTrace()")
    public Object weaveJoinPoint(ProceedingJoinPoint joinPoint) throws Throwable {
        // The general Signature type covers both method and constructor join points.
        Signature methodSignature = joinPoint.getSignature();

        String className = methodSignature.getDeclaringType().getSimpleName();
        String methodName = methodSignature.getName();

        StopWatch stopWatch = new StopWatch();
        stopWatch.start();
        // If proceed throws, the exception propagates and nothing is logged for that call.
        Object result = joinPoint.proceed();
        stopWatch.stop();

        // Verbose log tagged with the declaring class, e.g. "oneID:TRACE --> load --> [12ms]".
        Log.v(className, buildLogMessage(methodName, stopWatch.getTotalTimeMillis()));

        return result;
    }

    private static String buildLogMessage(String methodName, long methodDuration) {
        return "oneID:TRACE --> " + methodName + " --> [" + methodDuration + "ms]";
    }
}
