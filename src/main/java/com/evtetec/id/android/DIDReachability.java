package com.evtetec.id.android;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.evtetec.id.android.log.DIDInvocationCountAspect;
import com.evtetec.id.android.processor.DIDInternalElement;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Utility class to assist in receiving reachability notifications from broadcasts. Use notifications from this class to determine if a network connection
 * is established.  The onNetworkReachabilityChange() method posts a boolean value indicating if the device is connected.
 * @exclude
 */
@DIDInternalElement
public class DIDReachability {

    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    private static JoinPoint.StaticPart ajc$tjp_1 = null;

    private DIDReachabilityListener mListener;

    /**
     * Every connectivity broadcast re-reads the current state rather than trusting the intent's
     * contents.
     */
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            updateStatus(context);
        }
    };

    static {
        ajc$preClinit();
    }

    // Builds the static join point descriptors used by the invocation counting aspect.
    private static void ajc$preClinit() {
        Factory factory = new Factory("DIDReachability.java", DIDReachability.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "registerContext", "com.evtetec.id.android.DIDReachability",
                "android.content.Context:com.evtetec.id.android.DIDReachability$DIDReachabilityListener",
                "context:listener", "", "void"), 36);
        ajc$tjp_1 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "unregisterContext", "com.evtetec.id.android.DIDReachability",
                "android.content.Context", "context", "", "void"), 44);
    }

    /**
     * Contract one can implement to be notified of network connectivity changes.
     */
    public interface DIDReachabilityListener {
        public void onNetworkReachabilityChange(boolean reachable);
    }

    private void updateStatus(Context context) {
        // Skips notifying when the context is no longer alive.
        if (DIDUtils.isContextAlive(context)) {
            if (mListener != null) {
                mListener.onNetworkReachabilityChange(DIDWebUtils.isConnected(context));
            }
        }
    }

    static final void registerContext_aroundBody0(DIDReachability reachability, Context context,
            DIDReachabilityListener listener, JoinPoint point) {
        // A second register call replaces the listener and registers the same receiver again.
        reachability.mListener = listener;

        // Register for network connection changes.
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // Registration needs a matching unregisterContext call or the receiver leaks.
        context.registerReceiver(reachability.receiver, filter);

        // Post current status of network connectivity.
        reachability.updateStatus(context);
    }

    /**
     * Register for notification of network connectivity changes.  Requires the ACCESS_NETWORK_STATE
     * manifest permission.
     * @param context context to register. Cannot be null.
     * @param listener listener for connectivity changes. Cannot be null.
     */
    @DIDInternalElement
    public void registerContext(Context context, DIDReachabilityListener listener) {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, context, listener);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] args = {this, context, listener, point};
            aspect.weaveJoinPoint(new DIDReachability$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    static final void unregisterContext_aroundBody2(DIDReachability reachability, Context context, JoinPoint point) {

        // The listener doubles as the registered flag, so repeated calls unregister only once.
        if (reachability.mListener != null) {
            reachability.mListener = null;
            context.unregisterReceiver(reachability.receiver);
        }
    }

    /**
     * Stop monitoring for network connectivity.  Failure to do this could result in leaked intent receivers.
     * @param context context to unregister. Cannot be null.
     */
    @DIDInternalElement
    public void unregisterContext(Context context) {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_1, this, this, context);
            DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
            Object[] args = {this, context, point};
            aspect.weaveJoinPoint(new DIDReachability$AjcClosure3(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    // Rethrows any throwable without wrapping it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
