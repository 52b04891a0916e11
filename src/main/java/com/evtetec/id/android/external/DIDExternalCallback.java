/*
 * Receives external-data, cancel and error callbacks and routes each one through the invocation
 * count aspect before its body runs. Each public method builds a join point from a static
 * descriptor. It packs the receiver, its arguments and that join point into a state array, then
 * hands a matching closure to the aspect, which can invoke the static body method. The descriptors
 * are set up in a static initializer, so they exist before any callback fires.
 */
package com.evtetec.id.android.external;

import com.evtetec.id.android.DIDException;
import com.evtetec.id.android.DIDLogger;
import com.evtetec.id.android.log.DIDInvocationCountAspect;
import com.evtetec.id.android.processor.DIDInternalElement;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@DIDInternalElement
public class DIDExternalCallback {

    private static JoinPoint.StaticPart onExternalDataPart = null;
    private static JoinPoint.StaticPart onCancelPart = null;
    private static JoinPoint.StaticPart onErrorPart = null;

    static {
        // This runs before TAG is assigned, because static initializers execute in source order;
        // it works because initStaticParts never reads TAG.
        initStaticParts();
    }

    static String TAG = DIDExternalCallback.class.getSimpleName();

    // Static join point descriptors used by the invocation count aspect
    private static void initStaticParts() {
        Factory factory = new Factory("DIDExternalCallback.java", DIDExternalCallback.class);
        onExternalDataPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onExternalData", "com.evtetec.id.android.external.DIDExternalCallback",
                "com.evtetec.id.android.external.DIDExternalData", "externalData", "", "void"), 22);
        onCancelPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onCancel", "com.evtetec.id.android.external.DIDExternalCallback", "", "", "",
                "void"), 29);
        onErrorPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onError", "com.evtetec.id.android.external.DIDExternalCallback",
                "com.evtetec.id.android.DIDException", "error", "", "void"), 39);
    }

    @DIDInternalElement
    public void onExternalData(DIDExternalData externalData) {
        try {
            JoinPoint point = Factory.makeJP(onExternalDataPart, this, this, externalData);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] state = {this, externalData, point};
            // The state order here must match the casts in AjcClosure1.run: the callback at 0, the
            // data at 1 and the join point at 2.
            aspect.weaveJoinPoint(new DIDExternalCallback$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // rethrow passes the throwable on unchanged, so checked exceptions from the aspect or
            // the body reach the caller without a wrapper.
            throw rethrow(thrown);
        }
    }

    @DIDInternalElement
    public void onCancel() {
        try {
            JoinPoint point = Factory.makeJP(onCancelPart, this, this);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] state = {this, point};
            aspect.weaveJoinPoint(new DIDExternalCallback$AjcClosure3(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @DIDInternalElement
    public void onError(DIDException error) {
        try {
            JoinPoint point = Factory.makeJP(onErrorPart, this, this, error);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] state = {this, error, point};
            aspect.weaveJoinPoint(new DIDExternalCallback$AjcClosure5(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static final void onExternalDataBody(DIDExternalCallback callback, DIDExternalData externalData, JoinPoint point) {

    }

    static final void onCancelBody(DIDExternalCallback callback, JoinPoint point) {
        // Logs the cancel event at debug level, tagged with this class's simple name.
        DIDLogger.d(TAG, "onCancel");
    }

    static final void onErrorBody(DIDExternalCallback callback, DIDException error, JoinPoint point) {

    }

    // Rethrows any throwable without wrapping it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked throwable escape a method that declares none, and the
        // RuntimeException return type lets callers write throw rethrow(...).
        throw (T) thrown;
    }

}
