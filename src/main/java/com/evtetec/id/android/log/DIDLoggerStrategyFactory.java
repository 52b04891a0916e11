/*
 * Picks a DIDLoggerStrategy from a destination name. The public getLoggerStrategy wraps the call
 * in a join point and passes it to DIDInvocationCountAspect's around advice. That advice runs the
 * closure, which calls getLoggerStrategy_aroundBody0 to make the actual choice.
 */
package com.evtetec.id.android.log;

import com.evtetec.id.android.processor.DIDInternalElement;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@DIDInternalElement
public class DIDLoggerStrategyFactory implements DIDLogConstants {
    // Joinpoint.StaticPart, to be utilized by AspectJ
    private static JoinPoint.StaticPart joinPointStaticPart = null;
    static {
        preClinit();
    }
    private static void preClinit() {
        Factory fact = new Factory("DIDLoggerStrategyFactory.java", DIDLoggerStrategyFactory.class);
        // Built once at class initialization and describes getLoggerStrategy(String logTo) for
        // each join point made later.
        joinPointStaticPart = fact.makeSJP(JoinPoint.METHOD_EXECUTION, fact.makeMethodSig("9", "getLoggerStrategy", "com.evtetec.id.android.log.DIDLoggerStrategyFactory", "java.lang.String", "logTo", "", "com.evtetec.id.android.log.DIDLoggerStrategy"), 13);
    }

    @DIDInternalElement
    public static DIDLoggerStrategy getLoggerStrategy(String logTo) {
        try {
            Object wrappingJoinPoint = Factory.makeJP(joinPointStaticPart, null, null, logTo);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            DIDLoggerStrategyFactory$AjcClosure1 closure = new DIDLoggerStrategyFactory$AjcClosure1(new Object[]{logTo, wrappingJoinPoint});
            return (DIDLoggerStrategy) aspect.weaveJoinPoint(closure.linkClosureAndJoinPoint(65536));
        } catch (Throwable t) {
            // Checked and unchecked throwables alike reach the caller unchanged.
            throw rethrow(t);
        }
    }

    static final DIDLoggerStrategy getLoggerStrategy_aroundBody0(String logTo, JoinPoint thisJoinPoint) {
        // Example: "NewRelic" gives a DIDInsightsLogger and "LOG.GO.COM" a DIDGoDotComLogger; any
        // other name gives null, and a null logTo throws NullPointerException.
        if (logTo.equalsIgnoreCase(NEW_RELIC_INSIGHT_LOGGER)) {
            return new DIDInsightsLogger();
        } else if (logTo.equalsIgnoreCase(LOG_GO_COM)) {
            return new DIDGoDotComLogger();
        } else {
            return null;
        }
    }

    // rethrows any throwable unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets any throwable pass the compiler; this method always throws and
        // never returns.
        throw (T) thrown;
    }
}
