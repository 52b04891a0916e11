/*
 * Provides one shared strategy that reads guest data from a storage strategy and passes it to
 * DIDGuest.update. Each public method builds a join point, wraps it with its arguments in a
 * closure, and hands the closure to DIDInvocationCountAspect. The closure's run calls the static
 * body method that does the work. Join point descriptions are built once when the class loads, and
 * exceptions leave the public methods unwrapped.
 */
package com.evtetec.id.android.localdata;

import com.evtetec.id.android.DIDGuest;
import com.evtetec.id.android.DIDLogger;
import com.evtetec.id.android.DIDUtils;
import com.evtetec.id.android.log.DIDInvocationCountAspect;
import com.evtetec.id.android.processor.DIDInternalElement;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * The {@link com.evtetec.id.android.localdata.DIDGuestDataInitializationStrategy} used
 * when no SSO namespace is provided.
 * This strategy loads any guest data that already exists in the persistent storage (shared
 * preferences) into the DIDGuest singleton.
 */
@DIDInternalElement
class DIDDefaultGuestDataInitializationStrategy implements DIDGuestDataInitializationStrategy {

    // Join point descriptions reported to the invocation count aspect
    private static JoinPoint.StaticPart getInstanceStaticPart;
    private static JoinPoint.StaticPart loadGuestStaticPart;

    static {
        // Static initializers run in textual order, so these descriptions are set before TAG and
        // instance; initStaticParts must not read either of them.
        initStaticParts();
    }

    private static void initStaticParts() {
        // Both descriptions are made once here and reused by every makeJP call below.
        Factory factory = new Factory("DIDDefaultGuestDataInitializationStrategy.java",
                DIDDefaultGuestDataInitializationStrategy.class);
        getInstanceStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "getInstance",
                "com.evtetec.id.android.localdata.DIDDefaultGuestDataInitializationStrategy", "", "", "",
                "com.evtetec.id.android.localdata.DIDDefaultGuestDataInitializationStrategy"), 23);
        loadGuestStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "loadGuest",
                "com.evtetec.id.android.localdata.DIDDefaultGuestDataInitializationStrategy",
                "com.evtetec.id.android.localdata.DIDGuestDataStorageStrategy", "guestDataStorageStrategy", "", "void"),
                34);
    }

    private DIDDefaultGuestDataInitializationStrategy() {
    }

    private static final String TAG = DIDDefaultGuestDataInitializationStrategy.class.getSimpleName();
    private static DIDDefaultGuestDataInitializationStrategy instance = null;

    @DIDInternalElement
    public static DIDDefaultGuestDataInitializationStrategy getInstance() {
        try {
            JoinPoint joinPoint = Factory.makeJP(getInstanceStaticPart, null, null);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] state = {joinPoint};
            // The closure captures only the join point; the aspect's result is cast back to the
            // strategy type.
            return (DIDDefaultGuestDataInitializationStrategy) aspect.weaveJoinPoint(new DIDDefaultGuestDataInitializationStrategy$AjcClosure1(state)
                    .linkClosureAndJoinPoint(65536));
        } catch (Throwable throwable) {
            // Any Throwable, checked or not, leaves unwrapped; the throw keyword only tells the
            // compiler that this path ends.
            throw rethrow(throwable);
        }
    }

    static final DIDDefaultGuestDataInitializationStrategy getInstanceBody(JoinPoint joinPoint) {
        // The first call creates the object, and every later call returns that same one.
        if (instance == null) {
            instance = new DIDDefaultGuestDataInitializationStrategy();
        }
        return instance;
    }

    @DIDInternalElement
    @Override
    public void loadGuest(DIDGuestDataStorageStrategy guestDataStorageStrategy) {
        try {
            JoinPoint joinPoint = Factory.makeJP(loadGuestStaticPart, this, this, guestDataStorageStrategy);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            // The order must match what AjcClosure3.run reads: this at index 0, the storage
            // strategy at 1 and the join point at 2.
            Object[] state = {this, guestDataStorageStrategy, joinPoint};
            aspect.weaveJoinPoint(new DIDDefaultGuestDataInitializationStrategy$AjcClosure3(state)
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static final void loadGuestBody(DIDDefaultGuestDataInitializationStrategy strategy,
            DIDGuestDataStorageStrategy guestDataStorageStrategy, JoinPoint joinPoint) {
        try {
            DIDGuest.getInstance().update(guestDataStorageStrategy.getGuestData());
        }
        catch (DIDGuest.GuestException e) {
            DIDLogger.d(TAG, String.format("Could not initialize DIDGuest singleton with shared preferences data.\n%s", DIDUtils.stackTrace(e)));
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
