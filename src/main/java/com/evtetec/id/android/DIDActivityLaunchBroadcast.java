/*
 * Lets code send a local broadcast on the REQUEST action and have one listener told when such a
 * broadcast arrives. broadcast() sends the intent with the request's code as an extra. Any
 * instance registered with registerContext forwards each matching intent to its single stored
 * listener, and unregisterContext stops this.
 */
package com.evtetec.id.android;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.evtetec.id.android.processor.DIDInternalElement;

/**
 * Local broadcast channel used to notify a listener whenever a {@link DIDRequest} has been broadcast.
 */
@DIDInternalElement
public class DIDActivityLaunchBroadcast {

    @DIDInternalElement
    public interface DIDActivityLaunchListener {
        /**
         * Called when a request broadcast is received.
         */
        void onActivityLaunched();
    }

    private DIDActivityLaunchListener mListener;

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The listener is cleared by unregisterContext, so a broadcast delivered after that
            // point is ignored here.
            if (mListener != null) {
                mListener.onActivityLaunched();
            }
        }
    };

    @DIDInternalElement
    public void registerContext(Context context, DIDActivityLaunchListener listener) {
        // The listener is stored even when the context is null, but then no receiver is registered
        // and the listener is never called.
        mListener = listener;
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.evtetec.id.android.REQUEST");
        if (context != null) {
            LocalBroadcastManager.getInstance(context).registerReceiver(receiver, filter);
        }
    }

    @DIDInternalElement
    public void unregisterContext(Context context) {
        if (context != null) {
            // The listener stays set when a null context is passed, because nothing is
            // unregistered in that case.
            mListener = null;
            LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver);
        }
    }

    public static void broadcast(Context context, DIDRequest request) {
        if (context != null && request != null) {
            Intent requestIntent = new Intent("com.evtetec.id.android.REQUEST");
            // The request code travels as an extra under the same key as the action, and the
            // receiver above never reads it.
            requestIntent.putExtra("com.evtetec.id.android.REQUEST", request.getRequestCode());
            LocalBroadcastManager.getInstance(context).sendBroadcast(requestIntent);
        }
    }
}
