/*
 * Routes each finished response to listeners in a fixed order. It logs the response, broadcasts
 * its request and result codes locally, and updates guest state after a login, logout or create.
 * It then hands the response either to a callback registered for its request code or, when there
 * is none, to the single session delegate on the main thread. The public entry points getInstance
 * and sendResponse do not run their bodies directly. Each wraps its body in a closure and passes
 * it through aspect objects, which end in getInstanceBody or in sendResponseTraced and then
 * sendResponseBody.
 */
package com.evtetec.id.android;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.util.SparseArray;

import com.evtetec.id.android.annotation.DIDTrace;
import com.evtetec.id.android.annotation.TraceAspect;
import com.evtetec.id.android.log.DIDEventParams;
import com.evtetec.id.android.log.DIDInvocationCountAspect;
import com.evtetec.id.android.log.DIDTracker;
import com.evtetec.id.android.processor.DIDInternalElement;

import java.lang.ref.WeakReference;
import java.security.InvalidParameterException;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Dispatches OneID responses to the registered OneID callbacks and the session delegate.
 */
@DIDInternalElement
public class DIDSessionDelegateManager implements DIDEventParams {

    private static final JoinPoint.StaticPart getInstancePart;

    private static final JoinPoint.StaticPart sendResponsePart;

    static final String TAG = DIDSessionDelegateManager.class.getSimpleName();

    /**
     * Single shared instance, created on the first getInstance call; nothing in this class resets
     * it.
     */
    private static DIDSessionDelegateManager activeSession = null;

    /**
     * Monitor for the double-checked creation in getInstanceBody, separate from the instance
     * monitor used by the synchronized callback methods.
     */
    private static final Object lockObject = new Object();

    /**
     * Single delegate slot: addCallback replaces any earlier delegate instead of adding a second
     * one. It is consulted only when a response has no registered request callback.
     */
    DIDSessionDelegate didSessionDelegate;

    /**
     * Maps request code to a weakly held callback. An entry whose referent has been collected is
     * still removed on delivery and reported as a missing weak reference. The initial capacity of
     * 3 only sizes the array.
     */
    private SparseArray<WeakReference<OneIDCallback>> oneIDCallbackArray = new SparseArray<>(3);

    /**
     * Bound to the main looper, so delegate methods run on the main thread whatever thread calls
     * sendResponse.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    // Join point descriptions handed to the aspects
    static {
        // Both static parts are built once at class load, so each call only creates a join point
        // from a shared description.
        Factory factory = new Factory("DIDSessionDelegateManager.java", DIDSessionDelegateManager.class);
        getInstancePart = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "getInstance", "com.evtetec.id.android.DIDSessionDelegateManager", "", "", "",
                "com.evtetec.id.android.DIDSessionDelegateManager"), 52);
        sendResponsePart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "sendResponse", "com.evtetec.id.android.DIDSessionDelegateManager",
                "android.content.Context:com.evtetec.id.android.DIDResponse", "ctx:response", "", "void"), 118);
    }

    /**
     * Private, so the only instance comes from getInstanceBody.
     */
    private DIDSessionDelegateManager() {
    }

    /**
     * Gets the instance of the DIDSessionDelegateManager.
     *
     * @return DIDSessionDelegateManager - The DIDSessionDelegateManager
     */
    @DIDInternalElement
    public static DIDSessionDelegateManager getInstance() {

        try {

            // The join point has no this or target because getInstance is static.
            JoinPoint joinPoint = Factory.makeJP(getInstancePart, null, null);

            // The aspect controls whether the body proceeds. The closure's run calls
            // getInstanceBody, and its result comes back as Object and is cast here.
            return (DIDSessionDelegateManager) DIDInvocationCountAspect.aspectOf().weaveJoinPoint(
                    new GetInstanceClosure(new Object[]{joinPoint}).linkClosureAndJoinPoint(65536));

        } catch (Throwable throwable) {

            // rethrow lets any throwable from the aspect chain escape unwrapped and without a
            // throws clause.
            throw rethrow(throwable);
        }
    }

    /**
     * Real body of getInstance, reached only through GetInstanceClosure.
     */
    static final DIDSessionDelegateManager getInstanceBody(JoinPoint joinPoint) {

        // Lazily create the shared instance
        if (null == activeSession) {

            synchronized (lockObject) {

                // Second check inside the lock: two threads can both see null outside it, and
                // without this check the second would create another instance.
                if (null == activeSession) {

                    activeSession = new DIDSessionDelegateManager();
                }
            }
        }

        return activeSession;
    }

    /**
     * Adds a DIDSessionDelegate callback to the DIDSessionDelegateManager.
     *
     * @param didSessionDelegate the callback to add.
     */
    protected void addCallback(DIDSessionDelegate didSessionDelegate) {

        this.didSessionDelegate = didSessionDelegate;
    }

    /**
     * Removes the DIDSessionDelegate callback.
     */
    protected void removeCallback() {

        didSessionDelegate = null;
    }

    /**
     * Adds a callback for the specified OneID request code.
     *
     * @param requestCode identifies the OneID request.
     * @param callback    the callback to add.
     */
    protected synchronized void addOneIDCallback(int requestCode, WeakReference<OneIDCallback> callback) {

        // Only a null reference is rejected. A reference whose referent is already gone is
        // accepted, and on delivery it is reported as a missing weak reference.
        if (callback == null) {

            throw new InvalidParameterException("Callback cannot be null.");
        }

        // put replaces any callback already held for the same request code, so only the latest
        // registration is notified.
        oneIDCallbackArray.put(requestCode, callback);
    }

    /**
     * Removes and returns the callback for the specified OneID request code.
     *
     * @param requestCode identifies the OneID request.
     * @return returns the callback associated with the request code.  Function returns null if no callback was found.
     */
    protected synchronized WeakReference removeOneIDCallback(int requestCode) {

        // Removal makes delivery one-shot. A second response with the same request code finds
        // nothing and falls through to the session delegate.
        WeakReference oneIDCallback = oneIDCallbackArray.get(requestCode);

        if (oneIDCallback != null) {

            oneIDCallbackArray.delete(requestCode);
        }

        return oneIDCallback;
    }

    @DIDTrace
    @DIDInternalElement
    public void sendResponse(Context ctx, DIDResponse response) {

        try {

            // The manager is both this and target of the join point; ctx and response are its
            // arguments.
            JoinPoint joinPoint = Factory.makeJP(sendResponsePart, this, this, ctx, response);

            // Outer aspect layer. Its closure calls sendResponseTraced, which adds the trace
            // aspect before the body runs.
            DIDInvocationCountAspect.aspectOf().weaveJoinPoint(
                    new TraceSendResponseClosure(new Object[]{this, ctx, response, joinPoint})
                            .linkClosureAndJoinPoint(69648));

        } catch (Throwable throwable) {

            throw rethrow(throwable);
        }
    }

    static final void sendResponseTraced(DIDSessionDelegateManager manager, final Context ctx,
                                         final DIDResponse response, JoinPoint joinPoint) {

        try {

            // Inner layer for the DIDTrace annotation; its closure calls sendResponseBody.
            TraceAspect.aspectOf().weaveJoinPoint(
                    new SendResponseBodyClosure(new Object[]{manager, ctx, response, joinPoint})
                            .linkClosureAndJoinPoint(69648));

        } catch (Throwable throwable) {

            throw rethrow(throwable);
        }
    }

    static final void sendResponseBody(final DIDSessionDelegateManager manager, final Context ctx,
                                       final DIDResponse response, JoinPoint joinPoint) {

        String responseStr = (null != response) ? response.toString() : null;

        DIDLogger.d(TAG, responseStr);

        // Taken once and reused for the broadcast manager and the tracker lookups.
        final Context appContext = ctx.getApplicationContext();

        // Send broadcast for any listening receivers.
        Intent intent = new Intent("com.evtetec.id.android.ACTION");
        // Receivers get only the request code and the response code, not the response object.
        intent.putExtra("com.evtetec.id.android.REQUEST",
                        response.getRequest().getRequestCode());
        intent.putExtra("com.evtetec.id.android.RESULT",
                        response.getResponseCode());
        // The broadcast goes out for every response, before any callback or delegate dispatch and
        // whichever of them handles it.
        LocalBroadcastManager.getInstance(appContext).sendBroadcast(intent);

        final int responseCode = response.getResponseCode();

        // login, logout or create
        if (responseCode == 3 ||
            responseCode == 34 ||
            responseCode == 16) {

            // Codes 3, 34 and 16 are the ones the switch below maps to onLogin, onLogout and
            // onCreate. Guest JSON is pushed to the controller on the calling thread, before
            // either listener path runs.
            DIDUnidController.getInstance().setGuest(DIDGuest.getInstance().getGuestJSON(), ctx);
        }

        int requestCode = response.getRequest().getRequestCode();

        // A registered request callback takes precedence: when an entry exists, the session
        // delegate is not told about this response.
        WeakReference weakReferenceCallback = manager.removeOneIDCallback(requestCode);

        if (weakReferenceCallback != null) {

            DIDTracker tracker = DIDTracker.getInstance(appContext);

            String correlationId = tracker.getCurrentTrackerContext().getCorrelationId();

            // Stays false on failure and when the reference is gone, so the timed event records
            // true only when onSuccess ran.
            boolean handled = false;

            OneIDCallback oneIDCallback = (OneIDCallback) weakReferenceCallback.get();

            if (oneIDCallback != null) {

                DIDException exception = response.getError();

                // An error on the response selects onFailure whatever the response code is.
                if (exception != null) {

                    tracker.trackError(correlationId, exception.getMessage(), "FAILURE_BY_DESIGN", null);

                    oneIDCallback.onFailure(response);

                } else {

                    oneIDCallback.onSuccess(response);

                    handled = true;
                }

            } else {

                DIDLogger.d(TAG, "Attempt to invoke OneID callback failed.  Weak reference gone. // " + requestCode);

                tracker.trackError(correlationId, "WEAK_REFERENCE_MISSING", "FAILURE_BY_DESIGN", null);
            }

            // Logged on every path where a callback entry existed, including a collected
            // reference.
            tracker.logTimedEvent(correlationId, handled);

        } else if (manager.didSessionDelegate != null) {

            // The request callback above runs on the caller's thread. The delegate instead runs
            // later on the main thread, and is posted only if a delegate was set at send time.
            manager.handler.post(new Runnable() {

                @Override
                public void run() {

                    // The delegate field is read once when the runnable runs; if
                    // removeCallback cleared it after the post, nothing is dispatched.
                    final DIDSessionDelegate delegate = manager.didSessionDelegate;

                    if (delegate == null) {

                        return;
                    }

                    // responseCode was captured before posting, while response itself is read
                    // again here for its data and error.
                    switch (responseCode) {

                        case 34:
                            delegate.onLogout();
                            break;

                        case 3:
                            delegate.onLogin();
                            break;

                        case 0:
                            delegate.onClose();
                            break;

                        case 20:
                            delegate.onLowTrust();
                            break;

                        case 22:
                            delegate.onReauth();
                            break;

                        case 21:
                            delegate.onOptIn(response.getResponseData());
                            break;

                        case 23:
                            delegate.onRefresh();
                            break;

                        case 17:
                            delegate.onUpdate(response.getResponseData());
                            break;

                        case 16:
                            delegate.onCreate();
                            break;

                        case 24:
                            delegate.onRefreshGuestDataSuccess();
                            break;

                        case 25:
                            // A missing error is replaced by a new DIDException, so
                            // onRefreshGuestDataFailure receives a non-null exception.
                            DIDException exception;

                            if (response.getError() != null) {

                                exception = response.getError();

                            } else {

                                exception = new DIDException();
                            }
                            delegate.onRefreshGuestDataFailure(exception);
                            break;

                        // error response codes
                        case 7:
                        // Code 7 and codes -1 through -15 all reach onError. As with code 25, a
                        // missing error becomes a new DIDException.
                        case -1:
                        case -2:
                        case -3:
                        case -4:
                        case -5:
                        case -6:
                        case -7:
                        case -8:
                        case -9:
                        case -10:
                        case -11:
                        case -12:
                        case -13:
                        case -14:
                        case -15:
                            DIDException error;

                            if (response.getError() != null) {

                                error = response.getError();

                            } else {

                                error = new DIDException();
                            }

                            delegate.onError(error);
                            break;

                        default:

                            // Any other code is only logged, and no delegate method runs.
                            DIDLogger.d(TAG, "Error unsupported response");
                            break;
                    }
                }
            });
        }
    }

    // Rethrows any throwable unchecked
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T lets the original throwable be thrown unchanged. The
        // RuntimeException return type lets callers write throw rethrow(...) so that their branch
        // ends there.
        throw (T) thrown;
    }
}
