/*
 * Chooses the guest data storage strategy for a given SSO namespace, in parallel with the
 * initialization strategy factory. The public method reports each call to DIDInvocationCountAspect
 * through a join point and a closure. The closure's run calls the static body that makes the
 * choice, and exceptions pass out unwrapped.
 */
package com.evtetec.id.android.localdata;

import android.content.Context;

import com.evtetec.id.android.DIDUtils;
import com.evtetec.id.android.log.DIDInvocationCountAspect;
import com.evtetec.id.android.processor.DIDInternalElement;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Creates the {@link DIDGuestDataStorageStrategy} determined by the
 * provided ssoNamespace string value.
 */
@DIDInternalElement
public class DIDGuestDataStorageStrategyFactory {

    // Join point description reported to the invocation count aspect
    private static JoinPoint.StaticPart getGuestDataStorageStrategyStaticPart;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("DIDGuestDataStorageStrategyFactory.java",
                DIDGuestDataStorageStrategyFactory.class);
        getGuestDataStorageStrategyStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "getGuestDataStorageStrategy",
                "com.evtetec.id.android.localdata.DIDGuestDataStorageStrategyFactory",
                "android.content.Context:java.lang.String", "context:ssoNamespace", "",
                "com.evtetec.id.android.localdata.DIDGuestDataStorageStrategy"), 24);
    }

    @DIDInternalElement
    public static DIDGuestDataStorageStrategy getGuestDataStorageStrategy(Context context, String ssoNamespace) {
        try {
            JoinPoint joinPoint = Factory.makeJP(getGuestDataStorageStrategyStaticPart, null, null, context, ssoNamespace);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            // The order must match what AjcClosure1.run reads: the context at index 0, the
            // namespace at 1 and the join point at 2.
            Object[] state = {context, ssoNamespace, joinPoint};
            return (DIDGuestDataStorageStrategy) aspect.weaveJoinPoint(new DIDGuestDataStorageStrategyFactory$AjcClosure1(state)
                    .linkClosureAndJoinPoint(65536));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static final DIDGuestDataStorageStrategy getGuestDataStorageStrategyBody(Context context, String ssoNamespace,
            JoinPoint joinPoint) {
        // A null or empty namespace yields the default storage for the context. Any other value,
        // such as "abc", yields the SSO storage built from the context and the default storage for
        // that context. The namespace text itself is not passed on.
        return DIDUtils.isNullOrEmpty(ssoNamespace) ?
                DIDDefaultGuestDataStorageStrategy.getInstance(context) :
                DIDSSOGuestDataStorageStrategy.getInstance(context, DIDDefaultGuestDataStorageStrategy.getInstance(context));
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Never returns normally; T becomes RuntimeException at the call, so checked exceptions
        // need no throws clause.
        throw (T) thrown;
    }
}
