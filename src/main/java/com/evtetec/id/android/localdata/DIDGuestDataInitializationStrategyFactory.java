/*
 * Picks the guest data initialization strategy for a given SSO namespace. The public method
 * reports each call to DIDInvocationCountAspect through a join point and a closure. The closure's
 * run calls the static body, which makes the choice. Exceptions from that path are rethrown
 * without wrapping.
 */
package com.evtetec.id.android.localdata;

import android.content.Context;

import com.evtetec.id.android.DIDUtils;
import com.evtetec.id.android.log.DIDInvocationCountAspect;
import com.evtetec.id.android.processor.DIDInternalElement;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Factory for deriving a {@link com.evtetec.id.android.localdata.DIDGuestDataInitializationStrategy}
 * from an SSO namespace string value.
 */
@DIDInternalElement
public class DIDGuestDataInitializationStrategyFactory {

    // Join point description reported to the invocation count aspect
    private static JoinPoint.StaticPart getInitializationStrategyStaticPart;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("DIDGuestDataInitializationStrategyFactory.java",
                DIDGuestDataInitializationStrategyFactory.class);
        getInitializationStrategyStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "getInitializationStrategy",
                "com.evtetec.id.android.localdata.DIDGuestDataInitializationStrategyFactory",
                "android.content.Context:java.lang.String", "context:ssoNamespace", "",
                "com.evtetec.id.android.localdata.DIDGuestDataInitializationStrategy"), 24);
    }

    @DIDInternalElement
    public static DIDGuestDataInitializationStrategy getInitializationStrategy(Context context, String ssoNamespace) {
        try {
            // Because the method is static, the join point has no this or target; the context and
            // the namespace are its arguments.
            JoinPoint joinPoint = Factory.makeJP(getInitializationStrategyStaticPart, null, null, context, ssoNamespace);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] state = {context, ssoNamespace, joinPoint};
            return (DIDGuestDataInitializationStrategy) aspect.weaveJoinPoint(new DIDGuestDataInitializationStrategyFactory$AjcClosure1(state)
                    .linkClosureAndJoinPoint(65536));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static final DIDGuestDataInitializationStrategy getInitializationStrategyBody(Context context, String ssoNamespace,
            JoinPoint joinPoint) {
        // Only whether the namespace is empty is tested, and its value is not passed on. A null or
        // "" namespace gives the default singleton. Any other value, such as "abc", gives the SSO
        // strategy built from the context and the default singleton.
        return DIDUtils.isNullOrEmpty(ssoNamespace) ?
                DIDDefaultGuestDataInitializationStrategy.getInstance() :
                DIDSSOGuestDataInitializationStrategy.getInstance(context, DIDDefaultGuestDataInitializationStrategy.getInstance());
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call, so a checked exception passes without a
        // throws clause.
        throw (T) thrown;
    }
}
