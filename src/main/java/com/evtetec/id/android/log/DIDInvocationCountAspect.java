package com.evtetec.id.android.log;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

/**
 * Counts every invocation of a method or constructor annotated with {@link DIDInstrumented} in
 * {@link DIDInvocationCountTracker}, keyed by class and member name, and then runs it.
 */
@Aspect
public class DIDInvocationCountAspect {
    private static final String POINTCUT_METHOD =
            "execution(@com.evtetec.id.android.log.DIDInstrumented * *(..))";

    private static final String POINTCUT_CONSTRUCTOR =
            "execution(@com.evtetec.id.android.log.DIDInstrumented *.new(..))";

    /**
     * The aspect is a singleton: the woven call sites reach it through {@link #aspectOf()}.
     */
    private static final DIDInvocationCountAspect INSTANCE = new DIDInvocationCountAspect();

    public static DIDInvocationCountAspect aspectOf() {
        return INSTANCE;
    }

    public static boolean hasAspect() {
        return true;
    }

    @Pointcut(POINTCUT_METHOD)
    public void methodAnnotatedWithDIDInstrumented() {}

    @Pointcut(POINTCUT_CONSTRUCTOR)
    public void constructorAnnotatedWithDIDInstrumented() {}

    /**
     * The count is logged before the member runs, so a call that throws is counted too.
     */
    @Around("methodAnnotatedWithDIDInstrumented() || constructorAnnotatedWithDIDInstrumented()")
    public Object weaveJoinPoint(ProceedingJoinPoint joinPoint) throws Throwable {
        Signature signature = joinPoint.getSignature();
        Class<?> declaringType = signature.getDeclaringType();
        String className = declaringType != null ? declaringType.getSimpleName() : signature.getDeclaringTypeName();
        DIDInvocationCountTracker.logInvocation(className + "." + signature.getName());
        return joinPoint.proceed();
    }
}
