/*
 * Handler that turns message codes into UI changes on the progress display and the web view group.
 * The no-argument Handler constructor binds it to the looper of the creating thread, so that
 * thread's looper runs every change. handleMessage uses its collaborators without null checks, so
 * the group and progress display must be set before any message arrives. The light box must also
 * be set before a restore message is sent.
 */
package com.evtetec.id.android.activities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.evtetec.id.android.DIDLogger;
import com.evtetec.id.android.processor.DIDInternalElement;

import java.lang.ref.WeakReference;

@SuppressLint("HandlerLeak")
@DIDInternalElement
class DIDWebViewStateHandler extends Handler {

    /**
     * These codes are matched against Message.what. Any code not listed falls to the empty default
     * case and is ignored.
     */
    public static final int MSG_RESET_PROGRESS = 8;
    public static final int MSG_START_PROGRESS = 9;
    public static final int MSG_RESTORE_WEB_VIEW = 16;
    public static final int MSG_SHOW_TOP_WEB_VIEW = 17;
    public static final int MSG_REMOVE_TOP_WEB_VIEW = 18;
    public static final int MSG_SHOW_PROGRESS = 19;
    public static final int MSG_DISMISS_PROGRESS = 20;
    public static final int MSG_SET_NAVIGATION = 21;
    public static final int MSG_ON_PROGRESS = 23;

    private DIDLightBoxInteraction lightBoxInteraction;
    // use weak reference on context to avoid a possible memory leak
    private WeakReference<Context> contextRef;
    private DIDWebViewGroup webViewGroup;
    private DIDProgressDisplay progressTracking;

    /**
     *
     * Use weak reference on context to avoid a possible memory leak
     */
    protected DIDWebViewStateHandler(Context activityContext) {
        // Once the activity is collected, get() returns null, and setNavigationUI then receives a
        // null context.
        contextRef =  new WeakReference<Context>(activityContext);
    }

    protected void setLightBoxInteraction(DIDLightBoxInteraction ui) {
        lightBoxInteraction = ui;
    }

    protected void setWebViewGroup(DIDWebViewGroup group) {

        webViewGroup = group;
    }

    protected void setProgressTracking(DIDProgressDisplay pt) {
        progressTracking = pt;
    }

    @Override
    @DIDInternalElement
    public void handleMessage(Message message) {
        switch(message.what) {
        case MSG_ON_PROGRESS:
            DIDLogger.i("PRELOAD", "About to handle onProgress()");
            // Progress values arrive in arg1 and are forwarded only while the loader is showing;
            // otherwise they are dropped.
            if (progressTracking.isProgressShowing()) {
                progressTracking.onProgress(message.arg1);
            }
            break;
        case MSG_START_PROGRESS:
            DIDLogger.i("PRELOAD_INFO", "About to handle startProgress()");
            if(!progressTracking.isProgressShowing()) {
                progressTracking.startProgress();
            }

            // The top web view stays hidden while the loader runs. MSG_RESET_PROGRESS reverses
            // this by making both the view and its group visible again.
            webViewGroup.setTopWebViewState(View.GONE);
            break;
        case MSG_SHOW_PROGRESS:
            DIDLogger.i("PRELOAD_INFO", "About to handle showProgress()");
            if(!progressTracking.isProgressShowing()) {
                progressTracking.startProgress();
            }

            break;
        case MSG_DISMISS_PROGRESS:
            DIDLogger.i("PRELOAD_INFO", "About to handle dismissProgress()");
            if(progressTracking.isProgressShowing()) {
                progressTracking.stopProgress();
            }
            break;
        case MSG_RESET_PROGRESS:
            DIDLogger.i("PRELOAD_INFO", "About to handle resetProgress()");
            if(progressTracking.isProgressShowing()) {
                progressTracking.stopProgress();
            }

            webViewGroup.setTopWebViewState(View.VISIBLE);

            break;
        case MSG_RESTORE_WEB_VIEW:
            DIDLogger.i("PRELOAD_INFO", "About to handle restoreWebView()");
            // This replaces every child of the group with the light box's current web view, which
            // then sits alone at the top of the stack.
            webViewGroup.restoreWebView(this.lightBoxInteraction.getWebView());
            break;
        case MSG_SHOW_TOP_WEB_VIEW:
            DIDLogger.i("PRELOAD_INFO", "About to handle showTopWebView()");
            if(!progressTracking.isProgressShowing()) {
                progressTracking.startProgress();
            }
            // Every web view in the group is hidden, not only the top one, while the loader shows.
            webViewGroup.hideAll();
            break;
        case MSG_REMOVE_TOP_WEB_VIEW:
            DIDLogger.i("PRELOAD_INFO", "About to handle removeTopWebView()");

            // deal with weired scenario send only remove, no show before that
            if(webViewGroup.peek() != null) {
                if(progressTracking.isProgressShowing()) {
                    progressTracking.stopProgress();
                }
                webViewGroup.pop();
            }
            break;
        case MSG_SET_NAVIGATION:
            DIDLogger.i("PRELOAD_INFO", "About to handle setNavigationUI()");
            // obj must be a Boolean: a null obj fails on unboxing, and any other type fails the
            // cast.
            boolean showClose = (Boolean)message.obj;
            webViewGroup.setNavigationUI(contextRef.get(), showClose);
            break;
        default:
        }
    }
}
