/*
 * Hosts a web-view-based request in an activity. onCreate sets up the layout, the secure window
 * flag, the progress display and the web view group, then attaches a cached lightbox interaction
 * whose web view is pushed into that group. Resume and pause start and stop network reachability
 * monitoring; a lost connection raises an alert that either re-checks or finishes with an error
 * response. Extra intents queue further requests, kept unique by request code, and finish() works
 * through that queue one request at a time before the activity actually closes.
 */
package com.evtetec.id.android.activities;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.evtetec.id.android.DIDErrorStrings;
import com.evtetec.id.android.DIDException;
import com.evtetec.id.android.DIDGuest;
import com.evtetec.id.android.DIDLogLevel;
import com.evtetec.id.android.DIDLogger;
import com.evtetec.id.android.DIDReachability;
import com.evtetec.id.android.DIDRequest;
import com.evtetec.id.android.DIDResponse;
import com.evtetec.id.android.DIDSessionConfig;
import com.evtetec.id.android.DIDSessionDelegateManager;
import com.evtetec.id.android.DIDUtils;
import com.evtetec.id.android.DIDWebUtils;
import com.evtetec.id.android.R;
import com.evtetec.id.android.annotation.DIDTrace;
import com.evtetec.id.android.external.DIDExternalFactory;
import com.evtetec.id.android.log.DIDEventParams;
import com.evtetec.id.android.processor.DIDInternalElement;

import java.util.LinkedList;
import java.util.Queue;

/**
 * The actual Interface object between the WebView and Native controls.
 */
@DIDInternalElement
public class DIDLightBoxActivity extends FragmentActivity implements DIDReachability.DIDReachabilityListener, DIDEventParams {
    static final String TAG = DIDLightBoxActivity.class.getSimpleName();
    public static final String REQUEST_EXTRA_NAME = "com.evtetec.id.android.REQUEST";
    public static final float STANDARD_BACKGROUND_DIM_AMOUNT = 0.45f;

    final DIDWebViewStateHandler webViewStateHandler = new DIDWebViewStateHandler(this);
    DIDWebViewGroup webViewGroup;
    /**
     * Requests that arrive by new intents while one is being handled; finish() polls from here
     * instead of closing while it is not empty.
     */
    private Queue<DIDRequest> mRequestQueue = new LinkedList<DIDRequest>();
    /**
     * The request being handled now, read from the launching intent and replaced by the next
     * queued request in finish().
     */
    DIDRequest mRequest;
    Context mContext;
    /**
     * Sent as the object of the navigation UI message each time the window gains focus.
     */
    boolean mShowCloseButton = true;
    /**
     * When true, a back press on the single root web view calls requestClose instead of navigating
     * back or cancelling.
     */
    boolean mStopCloseEvent = false;
    /**
     * Created on resume and set to null on pause, so each resume registers a fresh instance.
     */
    private DIDReachability didReachability;
    DIDLightBoxInteraction lightBoxInteraction;
    private DIDProgressDisplay progressTracking;

    @Override
    @DIDTrace
    @DIDInternalElement
    public void onNetworkReachabilityChange(boolean connected) {
        DIDLogger.d(TAG, String.format("onNetworkReachabilityChange(%s)", (connected ? "CONNECT" : "***** DISCONNECT")));

        // Both alert branches need a non-null interaction, since the dialog's negative button
        // stores a response on it.
        if (!connected && lightBoxInteraction != null &&
            DIDUtils.isContextAlive(mContext) && progressTracking.isProgressShowing()) {
            DIDLogger.w(TAG, "No network connection available.");
            networkDisconnectAlert();
        } else if (!connected && lightBoxInteraction != null && DIDWebUtils.isConnected(mContext)) {
            networkDisconnectAlert();
        } else {
            DIDLogger.i(TAG, "DIDLightBoxActivity reports that everything's fine on the connection front");
        }
    }

    @Override
    @DIDTrace(traceUntilMethod="showLoader")
    @SuppressLint({"NewApi", "deprecation"})
    protected void onCreate(Bundle savedInstanceState) {
        DIDLogger.i(TAG, "DIDLightBoxActivity.onCreate() called");
        super.onCreate(savedInstanceState);

        // Must run before the findViewById calls below, because it is where setContentView is
        // called.
        configureLayout();

        // The window is marked secure when the log level is below debug or the environment equals
        // "prod" in any case, so env "PROD" at debug level is still secure.
        if (DIDSessionConfig.getLogLevel().getValue() < DIDLogLevel.DID_LOG_LEVEL_DEBUG.getValue() ||
            DIDSessionConfig.getEnv().equalsIgnoreCase("prod")) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }

        this.mContext = this;
        // The request code of this request decides whether later intents are queued in
        // onNewIntent.
        this.mRequest = getIntent().getParcelableExtra(REQUEST_EXTRA_NAME);
        this.progressTracking = new DIDProgressDisplay(this);
        // The state handler and this activity share the same progress display.
        this.webViewStateHandler.setProgressTracking(this.progressTracking);

        this.webViewGroup = new DIDWebViewGroup((FrameLayout) findViewById(R.id.did_webview_group));
        webViewStateHandler.setWebViewGroup(this.webViewGroup);

        // Guards against starting the progress display a second time.
        if (!progressTracking.isProgressShowing()) {
            progressTracking.startProgress();
        }

        // Must follow creation of webViewGroup, because attaching pushes the interaction's web
        // view into it.
        attachToLightBoxInteraction();
    }

    private void configureLayout() {
        if (DIDSessionConfig.isStatusBarHidden()) {
            // The theme is set before setContentView so it applies to the inflated layout.
            setTheme(R.style.DisneyIDTheme_NoStatusBar);
        }
        setContentView(R.layout.did_activity_layout);

        ImageView backgroundImageView = (ImageView) findViewById(R.id.did_background);
        BitmapDrawable background = new BitmapDrawable(getResources(),
                BitmapFactory.decodeResource(getResources(), R.drawable.did_background));
        // Only horizontal tiling is set; the vertical axis keeps the default mode.
        background.setTileModeX(Shader.TileMode.REPEAT);

        // setBackground exists from API 16; older devices use the deprecated
        // setBackgroundDrawable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            backgroundImageView.setBackground(background);
        } else {
            //noinspection deprecation
            backgroundImageView.setBackgroundDrawable(background);
        }
    }

    @DIDTrace
    private void attachToLightBoxInteraction() {
        DIDLogger.i(TAG, "attachToLightBoxInteraction() called");

        // Returning early keeps an already pushed web view from being pushed a second time.
        if (lightBoxInteraction != null && lightBoxInteraction.isLightBoxBridgeReady()) {
            // We already have a bridge
            return;
        }

        // The interaction comes from the lifecycle singleton's cache, then is wired to the state
        // handler and given a new bridge owner bound to this activity.
        lightBoxInteraction = DIDLightBoxInteractionLifecycle.getInstance().getCachedLightBoxInteraction(this.mContext);

        webViewStateHandler.setLightBoxInteraction(lightBoxInteraction);
        lightBoxInteraction.setBridgeOwner(createBridgeOwner());

        // The group's count later decides how the back key behaves.
        webViewGroup.push(lightBoxInteraction.getWebView());
    }

    @Override
    @DIDTrace
    protected void onNewIntent(Intent intent) {
        DIDLogger.i(TAG, "DIDLightBoxActivity.onNewIntent() called");
        super.onNewIntent(intent);
        // Intents that arrive after the context is no longer alive are ignored.
        if (DIDUtils.isContextAlive(mContext)) {
            final DIDRequest request = intent.getParcelableExtra(REQUEST_EXTRA_NAME);

            // A request with the same code as the current one is dropped rather than queued.
            if (request != null && request.getRequestCode() != mRequest.getRequestCode()) {
                DIDLogger.d(TAG, request.toString());

                // Queued requests stay unique by request code: a newer request replaces an older
                // one with the same code in place, keeping its queue position. A request whose
                // code is not yet queued is added at the end of the queue.
                Queue<DIDRequest> tempQueue = new LinkedList<DIDRequest>();
                boolean replaced = false;
                for (DIDRequest item : mRequestQueue) {
                    if (item.getRequestCode() != request.getRequestCode()) {
                        tempQueue.add(item);
                    } else {
                        tempQueue.add(request);
                        replaced = true;
                    }
                }
                // Example: with queue [A(1), B(2)], a new B'(2) gives [A, B'], while a new C(3)
                // gives [A, B, C].
                if (!replaced) {
                    tempQueue.add(request);
                }
                // The whole queue is swapped at once rather than edited during iteration.
                mRequestQueue = tempQueue;
            }
        }
    }

    private void networkDisconnectAlert() {
        // The positive button re-checks connectivity and shows this same dialog again while still
        // offline.
        new AlertDialog.Builder(mContext).setTitle(DIDErrorStrings.getString("SYSTEM_UNAVAILABLE")).setMessage(
                DIDErrorStrings.getString("ERROR_NO_INTERNET")).setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (!DIDWebUtils.isConnected(mContext)) {
                    networkDisconnectAlert();
                }
            }
        }).setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Declining records an error response with code 7 on the interaction and finishes,
                // which may move on to a queued request instead of closing.
                DIDResponse response = new DIDResponse(7, mRequest, new DIDException(7));
                lightBoxInteraction.setResponse(response);
                finishWithResult(response);
            }
        }).setIcon(android.R.drawable.ic_dialog_alert).show();
    }

    @Override
    @DIDTrace
    protected void onResume() {
        DIDLogger.i(TAG, "DIDLightBoxActivity.onResume() called with request " + mRequest);
        super.onResume();

        String requestString = (mRequest != null) ? mRequest.toString() : null;
        DIDLogger.d(TAG, "onResume() " + requestString);

        // When offline at resume, an error response is stored on the interaction before the alert
        // is shown.
        if (!DIDWebUtils.isConnected(mContext)) {
            DIDResponse response = new DIDResponse(7, mRequest, new DIDException(7));
            lightBoxInteraction.setResponse(response);
            networkDisconnectAlert();
        }

        // Paired with removeAnyActiveNetworkMonitoring in onPause.
        startActiveNetworkMonitoring(mContext);

        if (!DIDGuest.getInstance().isLoggedIn() && DIDWebUtils.isAuthRequired(mRequest.getRequestCode())) {
            // The request needs a signed-in guest and there is none, so cancel it
            lightBoxInteraction.cancelRequest();
        } else {
            // Otherwise the interaction resumes with the current request.
            onResumeWebView();
        }

    }

    @DIDTrace
    private void onResumeWebView() {
        DIDLogger.i(TAG, "onResumeWebView() called");

        // With no interaction attached there is nothing to resume.
        if (lightBoxInteraction == null) {
            return;
        }

        lightBoxInteraction.onResume(mRequest);
    }

    @Override
    @DIDTrace
    @DIDInternalElement
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // Sent on every focus gain so the close button visibility is applied again.
            webViewStateHandler.sendMessage(constructSetNavigationUIMessage());
        }
    }

    /**
     * Builds the message that tells the web view state handler whether to show the navigation UI.
     *
     * @return message to send to the handler carrying the close button visibility
     */
    @DIDTrace
    final Message constructSetNavigationUIMessage() {
        final Message message = new Message();
        // The handler tells this message apart by the value 21, and obj carries the boxed close
        // button flag.
        message.what = 21;
        message.obj = mShowCloseButton;
        return message;
    }

    @Override
    @DIDTrace
    @DIDInternalElement
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back press is handled here, not key repeats, and the event is consumed by
        // returning true.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0 && lightBoxInteraction != null) {
            // Checks run in order: with more than one stacked web view a message with what 18 goes
            // to the handler, then the stop flag requests a close, then web history goes back, and
            // only then is the request cancelled.
            if (webViewGroup.count() > 1) {
                final Message message = new Message();
                message.what = 18;
                webViewStateHandler.sendMessage(message);
            } else if (mStopCloseEvent) {
                lightBoxInteraction.requestClose();
            } else if (lightBoxInteraction.getWebView() != null &&
                    lightBoxInteraction.getWebView().canGoBack()) {
                lightBoxInteraction.getWebView().goBack();
            } else {
                lightBoxInteraction.cancelRequest();
                lightBoxInteraction.prepareToDisplayNextPage();
            }

            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    @DIDTrace
    protected void onPause() {
        DIDLogger.i(TAG, "DIDLightBoxActivity.onPause() called");

        super.onPause();

        // Stops reachability callbacks while the activity is not in the foreground.
        removeAnyActiveNetworkMonitoring(mContext);
    }

    @Override
    @DIDTrace
    protected void onDestroy() {
        super.onDestroy();
        DIDLogger.d(TAG, "onDestroy()");
    }

    @Override
    @DIDTrace
    @DIDInternalElement
    public void finish() {
        DIDLogger.i(TAG, "DIDLightBoxActivity.finish() called");

        // Example: with two queued requests, the first two finish calls each load the next
        // request, and only the third closes the activity.
        if (mRequestQueue.isEmpty()) {
            super.finish();
        } else {
            final Message message = new Message();
            // The handler is sent a message with what 19 before the next request is taken from the
            // queue.
            message.what = 19;
            webViewStateHandler.sendMessage(message);

            // There are other requests in the queue. Rather than terminate, we process the next request
            mRequest = mRequestQueue.poll();
            onResumeWebView();
        }
    }

    @Override
    @DIDTrace
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        DIDLogger.i(TAG, "Calling DIDLightBoxActivity.onActivityResult()");
        super.onActivityResult(requestCode, resultCode, intent);

        if (DIDExternalFactory.isExternal(requestCode)) {
            lightBoxInteraction.prepareToDisplayNextPage();
        }

        // The response code is the result code returned by the launched activity.
        finishWithResult(new DIDResponse(resultCode, mRequest));
    }

    private void finishWithResult(DIDResponse response) {

        int responseCode = response.getResponseCode();
        int requestCode = response.getRequest().getRequestCode();

        // The session delegate is not told when the response code is 3 or the request code is 768
        // or 769, but the result is still set and finish is still called.
        if (responseCode != 3 && requestCode != 768 && requestCode != 769) {
            DIDSessionDelegateManager.getInstance().sendResponse(mContext, response);
        }

        setResult(responseCode, getIntent());
        // This finish may pick up a queued request instead of closing.
        finish();
    }

    @SuppressWarnings("WeakerAccess")
    @DIDTrace
    @NonNull
    private DIDWebViewBridgeOwner createBridgeOwner() {
        // Each attach gives the interaction a new owner bound to this activity.
        return new DIDLightBoxActivity$3(this);
    }

    private void startActiveNetworkMonitoring(Context context) {
        // An existing instance is reused if onPause has not cleared it.
        if (didReachability == null) {
            didReachability = new DIDReachability();
        }
        didReachability.registerContext(context, this);
    }

    final void removeAnyActiveNetworkMonitoring(Context context) {
        if (didReachability != null) {
            didReachability.unregisterContext(context);
            // Set to null so the next resume creates a fresh instance.
            didReachability = null;
        }
    }
}
