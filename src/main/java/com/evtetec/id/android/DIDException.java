/*
 * Defines the runtime exception for these components and routes each public constructor and both
 * accessors through DIDInvocationCountAspect. A static initializer builds one join-point
 * descriptor per routed member. Each routed call then makes a JoinPoint, packs the receiver, its
 * arguments and the join point into an Object array, wraps that array in the matching
 * DIDExceptionClosure, and passes it to the aspect's weaveJoinPoint. The closure's run method
 * calls back into a static AroundBody method here, which holds the real body. The two protected
 * constructors, equals and hashCode bypass the aspect, and only the failure-event constructor sets
 * the diagnostics that equality also compares.
 */
package com.evtetec.id.android;

import com.evtetec.id.android.log.DIDInstrumented;
import com.evtetec.id.android.log.DIDInvocationCountAspect;
import com.evtetec.id.android.processor.DIDInternalElement;

import java.util.Arrays;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * Base exception class thrown by disney profile framework components.
 */
public class DIDException extends RuntimeException {
    private static final String DEFAULT_ERROR = "ERROR_INTERNAL";
    /**
     * Six descriptors, one per routed member, numbered in declaration order. They stay null until
     * preClinit runs during class initialization.
     */
    private static JoinPoint.StaticPart staticPart0 = null;
    private static JoinPoint.StaticPart staticPart1 = null;
    private static JoinPoint.StaticPart staticPart2 = null;
    private static JoinPoint.StaticPart staticPart3 = null;
    private static JoinPoint.StaticPart staticPart4 = null;
    private static JoinPoint.StaticPart staticPart5 = null;

    static {
        // Must complete before any constructor or accessor runs, because each of those passes its
        // descriptor to Factory.makeJP.
        preClinit();
    }

    // Each public member hands its body to the invocation-count aspect as a closure.
    private static void preClinit() {
        Factory factory = new Factory("DIDException.java", DIDException.class);
        // Each descriptor records the kind of join point and a signature: modifiers, name,
        // declaring type, parameter types and names, and, for methods, the return type.
        staticPart0 = factory.makeSJP("constructor-execution",
                factory.makeConstructorSig("1", "com.evtetec.id.android.DIDException", "", "", ""), 24);
        staticPart1 = factory.makeSJP("constructor-execution",
                factory.makeConstructorSig("1", "com.evtetec.id.android.DIDException", "java.lang.String", "message", ""),
                34);
        staticPart2 = factory.makeSJP("constructor-execution",
                factory.makeConstructorSig("1", "com.evtetec.id.android.DIDException", "int", "errorCode", ""), 39);
        staticPart3 = factory.makeSJP("constructor-execution",
                factory.makeConstructorSig("1", "com.evtetec.id.android.DIDException", "java.lang.Throwable",
                "throwable", ""), 59);
        staticPart4 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getDiagnostics", "com.evtetec.id.android.DIDException", "", "", "",
                "java.lang.String"), 68);
        staticPart5 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getLocalizedMessage", "com.evtetec.id.android.DIDException", "", "", "",
                "java.lang.String"), 74);
    }

    @DIDInternalElement
    public DIDException() {
        super(DEFAULT_ERROR);
        try {
            // The join point carries the descriptor, this as both this and target, and any
            // constructor argument.
            JoinPoint point = Factory.makeJP(staticPart0, this, this);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            // The order here must match the casts in DIDExceptionClosure1.run: index 0 is the
            // exception and the last index is the join point.
            Object[] args = {this, point};
            // The closure ends in the empty initAroundBody0, so apart from super(DEFAULT_ERROR)
            // any effect comes from the aspect.
            aspect.weaveJoinPoint(new DIDExceptionClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared) {
            // Any throwable from the aspect, checked or not, leaves the constructor unchanged
            // instead of being wrapped.
            throw rethrow(undeclared);
        }
    }

    @DIDInternalElement
    public DIDException(String message) {
        super(message);
        try {
            JoinPoint point = Factory.makeJP(staticPart1, this, this, message);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] args = {this, message, point};
            aspect.weaveJoinPoint(new DIDExceptionClosure3(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @DIDInternalElement
    public DIDException(int errorCode) {
        // The message becomes whatever DIDWebUtils.getResultCodeStr returns for the code, so
        // getLocalizedMessage later looks up that string rather than the number.
        super(DIDWebUtils.getResultCodeStr(errorCode));
        try {
            // The code is boxed because closure state is an Object array; DIDExceptionClosure5
            // unboxes it with Conversions.intValue.
            JoinPoint point = Factory.makeJP(staticPart2, this, this, Conversions.intObject(errorCode));
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] args = {this, Conversions.intObject(errorCode), point};
            aspect.weaveJoinPoint(new DIDExceptionClosure5(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Not routed through the aspect, and leaves diagnostics null.
     */
    protected DIDException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }

    @DIDInternalElement
    public DIDException(Throwable throwable) {
        // RuntimeException(Throwable) sets the message to throwable.toString(), or null when
        // throwable is null, so equals and getLocalizedMessage work on that string.
        super(throwable);
        try {
            JoinPoint point = Factory.makeJP(staticPart3, this, this, throwable);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] args = {this, throwable, point};
            aspect.weaveJoinPoint(new DIDExceptionClosure7(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Null unless the failure-event constructor ran, so getDiagnostics returns null for every
     * other constructor.
     */
    private String diagnostics;

    protected DIDException(DIDSessionManagerFailure failureEvent) {
        // The failure event is passed to a Throwable constructor, so it becomes the cause and
        // supplies the message.
        super(failureEvent);
        diagnostics = failureEvent.getDiagnostics();
    }

    /**
     * Holds the real body of getDiagnostics and is reached only through DIDExceptionClosure9.
     */
    static final String getDiagnosticsAroundBody8(DIDException exception, JoinPoint point) {
        return exception.diagnostics;
    }

    @DIDInstrumented
    public String getDiagnostics() {
        try {
            JoinPoint point = Factory.makeJP(staticPart4, this, this);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] args = {this, point};
            // weaveJoinPoint returns Object, which is cast back to the body's String result.
            return (String) aspect.weaveJoinPoint(new DIDExceptionClosure9(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    static final String getLocalizedMessageAroundBody10(DIDException exception, JoinPoint point) {
        // The raw message is the lookup argument; for new DIDException("ERROR_INTERNAL") this
        // returns DIDErrorStrings.getString("ERROR_INTERNAL").
        return DIDErrorStrings.getString(exception.getMessage());
    }

    @Override
    @DIDInstrumented
    public String getLocalizedMessage() {
        try {
            JoinPoint point = Factory.makeJP(staticPart5, this, this);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] args = {this, point};
            return (String) aspect.weaveJoinPoint(new DIDExceptionClosure11(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Exact class comparison means a subclass instance never equals a base instance, even when
        // both fields match.
        if (o == null || getClass() != o.getClass()) return false;

        DIDException that = (DIDException) o;

        // Null-safe comparison of messages: two null messages count as equal. The cause and the
        // stack trace are ignored.
        boolean emessage = getMessage() == null && that.getMessage() == null || getMessage() != null && getMessage().equals(that.getMessage());
        boolean ediagnostics = diagnostics == null && that.diagnostics == null || diagnostics != null && diagnostics.equals(that.diagnostics);

        return emessage && ediagnostics;
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares; Arrays.hashCode treats null elements as
        // zero, so null fields need no special case.
        return Arrays.hashCode(new String[]{getMessage(), diagnostics});
    }

    /**
     * These constructor bodies are empty; the closures call them so the aspect has a body to
     * proceed to.
     */
    static final void initAroundBody0(DIDException exception, JoinPoint point) {}

    static final void initAroundBody2(DIDException exception, String message, JoinPoint point) {}

    static final void initAroundBody4(DIDException exception, int errorCode, JoinPoint point) {}

    static final void initAroundBody6(DIDException exception, Throwable throwable, JoinPoint point) {}

    // Rethrows any throwable without declaring it as checked.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown as is. The
        // RuntimeException return type lets callers write throw rethrow(...), which ends the
        // branch under the language's flow rules.
        throw (T) thrown;
    }

    /**
     * A fixed version number keeps the serialized form stable while the fields stay unchanged.
     */
    static final long serialVersionUID = 1L;
}
