/*
 * Runs requests on a background HandlerThread and reacts to local ACTION broadcasts. handleRequest
 * wraps each request in a Message, and CustomHandler hands it back to executeRequest on that
 * thread. executeRequest either reports a network error or passes the request to the token
 * manager. onReceive uses the broadcast's result code to decide whether to refresh the token and
 * reload localization, and after each broadcast it reschedules a one-shot low-trust check on a
 * single-thread scheduler. onCreate must run before handleRequest, because mHandler is only set
 * there.
 */
package com.evtetec.id.android;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Binder;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Process;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.util.Log;

import com.evtetec.id.android.gintonic.annotation.DIDTrace;
import com.evtetec.id.android.localization.DIDLocalizationManager;
import com.evtetec.id.android.log.DIDNewRelicInsightsLogger;
import com.evtetec.id.android.processor.DIDInternalElement;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

/**
 * Background service that executes {@link DIDRequest}s on a dedicated handler thread and listens for
 * locally broadcast action results.
 *
 * For internal use only.
 */
public class DIDService extends Service {

    private static final String TAG = DIDService.class.getSimpleName();

    /**
     * Holds one permit, which onReceive tries for up to five seconds to take and releases in its
     * finally block.
     */
    private final Semaphore silentMethodSemaphore = new Semaphore(1);
    private DIDTokenManager mDIDWebTokenManager;
    private Context mContext;
    private Handler mHandler;
    private HandlerThread mHandlerThread;

    private final DIDWebReceiver mDIDWebReceiver = new DIDWebReceiver();

    /**
     * This is the handle of the single pending low-trust task, and scheduleLowTrust cancels it
     * before replacing it.
     */
    private ScheduledFuture<?> lowTrustHandle;
    /**
     * A single scheduler thread runs the low-trust checks off the main thread.
     */
    private final ScheduledExecutorService scheduler = Executors.newScheduledThreadPool(1);

    private final IBinder myBinder = new SessionBinder();

    @DIDTrace
    private void executeRequest(DIDRequest request) {
        if (!DIDWebUtils.isConnected(mContext)) {
            DIDWebUtils.reportNetworkError(mContext, request);
        } else {
            mDIDWebTokenManager.handleRequest(request);
        }
    }

    @DIDTrace
    protected void handleRequest(DIDRequest request) {
        Message msg = new Message();
        msg.obj = request;
        // Requests are queued on the handler thread's looper, so they run one at a time in the
        // order they were sent.
        mHandler.sendMessage(msg);
    }

    @Override
    @DIDInternalElement
    @DIDTrace
    public void onCreate() {
        super.onCreate();
        mContext = this;

        mHandlerThread = new HandlerThread(TAG, Process.THREAD_PRIORITY_BACKGROUND);
        mHandlerThread.start();
        // The handler uses the background looper, so executeRequest never runs on the main thread.
        mHandler = new CustomHandler(mHandlerThread.getLooper(), this);
        mDIDWebTokenManager = new DIDTokenManager(mContext);

        /*
         * Register to listen for action broadcasts sent locally.
         */
        IntentFilter intentFilter = new IntentFilter("com.evtetec.id.android.ACTION");
        LocalBroadcastManager.getInstance(mContext).registerReceiver(mDIDWebReceiver, intentFilter);

        DIDStateManager.getInstance(mContext).trackInit();

        // Scheduling here lets a token that already exists at startup get its low-trust check.
        scheduleLowTrust();
    }

    @Override
    @DIDInternalElement
    @DIDTrace
    public void onDestroy() {
        super.onDestroy();
        // Quitting the looper drops any queued requests that have not been handled yet.
        mHandlerThread.quit();
        cancelLowTrust();

        // The receiver is unregistered with the same context it was registered with in onCreate.
        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(mDIDWebReceiver);

        DIDNewRelicInsightsLogger.getInstance(mContext).term();
    }

    @Override
    @DIDInternalElement
    public IBinder onBind(Intent intent) {
        return myBinder;
    }

    protected class SessionBinder extends Binder {
        protected DIDService getService(){
            return DIDService.this;
        }
    }

    @Override
    @DIDInternalElement
    @DIDTrace
    public void onStart(Intent intent, int startId) {
        Log.e(TAG, "DIDService.onStart deprecated, use onStartCommand instead");
    }

    @Override
    @DIDInternalElement
    @DIDTrace
    public int onStartCommand(Intent intent, int flags, int startId) {
        // If we get killed, after returning from here, restart
        return START_STICKY;
    }


    private class DIDWebReceiver extends BroadcastReceiver {
        @Override
        @DIDInternalElement
        @DIDTrace
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("com.evtetec.id.android.ACTION")) {
                try {
                    Log.d(DIDLogger.tag(TAG), "Acquiring DIDWebReceiver semaphore");
                    silentMethodSemaphore.tryAcquire(5, TimeUnit.SECONDS);

                    // The value 34 is used when the extra is missing, and it falls into the
                    // default branch.
                    int resultCode = intent.getIntExtra("com.evtetec.id.android.RESULT", 34);

                    // Result codes 3, 17, 22 and 24 refresh the token and reload localization,
                    // while any other code is only logged.
                    switch (resultCode) {
                        case 3:
                        case 17:
                        case 22:
                        case 24:
                            scheduleTokenRefresh();
                            DIDLocalizationManager.getInstance().load();
                            break;
                        default:
                            Log.d(DIDLogger.tag(TAG), "Unhandled resultCode: " + resultCode);
                            break;
                    }

                    // This runs for every result code, because the received result may have
                    // changed the guest token's low-trust timing.
                    scheduleLowTrust();

                } catch (Exception e) {
                    Log.wtf(TAG, "Unexpected exception", e);
                } finally {
                    Log.d(DIDLogger.tag(TAG), "Releasing DIDWebReceiver semaphore");
                    silentMethodSemaphore.release();
                }
            }
        }
    }

    private void scheduleLowTrust() {
        // Cancelling first keeps at most one low-trust task pending.
        cancelLowTrust();

        // Nothing is scheduled when there is no token or the token is already low trust.
        if (DIDGuest.getInstance().hasToken() && !DIDGuest.getInstance().getToken().getLowTrust()) {
            // For example, if this returns 300, the check runs 300 seconds from now.
            final long lowTrustSec = DIDGuest.getInstance().getToken().secondsUntilLowTrust();
            Log.d(DIDLogger.tag(TAG), "Scheduling low trust in " + lowTrustSec + " sec");

            try {
                lowTrustHandle = scheduler.schedule(new Runnable() {
                    @Override
                    public void run() {
                        // The state is checked again when the task fires, because the token may
                        // have been replaced or removed meanwhile. A response with code 20 for a
                        // request built with code 517 is sent only if the token is now low trust.
                        if (DIDGuest.getInstance().hasToken() && DIDGuest.getInstance().getToken().getLowTrust()) {
                            DIDSessionDelegateManager.getInstance().sendResponse(mContext, new DIDResponse(
                                    20, new DIDRequest(517)));
                        }
                    }
                }, lowTrustSec, TimeUnit.SECONDS);
            } catch (RejectedExecutionException ignore) {
                Log.wtf(TAG, "Unexpected exception", ignore);
            }
        }
    }

    private void cancelLowTrust() {
        // Passing true interrupts the task if it is already running.
        if (lowTrustHandle != null)
            lowTrustHandle.cancel(true);
    }

    private void scheduleTokenRefresh() {
        DIDSessionManager.sharedInstance(mContext).internalTokenRefresh();
    }

    private static class CustomHandler extends Handler {

        /**
         * A weak reference keeps queued messages from holding the service in memory after it is
         * destroyed.
         */
        private final WeakReference<DIDService> mService;

        public CustomHandler(Looper looper, DIDService service) {
            super(looper);
            mService = new WeakReference<DIDService>(service);
        }

        @Override
        public void handleMessage(Message msg) {
            DIDService service = mService.get();
            // If the service has been garbage-collected, the message is dropped without running
            // the request.
            if (service != null) {
                service.executeRequest((DIDRequest) msg.obj);
            }
        }
    }
}
