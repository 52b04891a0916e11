/*
 * Bridges callbacks from the lightbox web view to its owning activity. Page, progress, ready,
 * close, new-window and loader events become numbered Message objects posted to the activity's
 * webViewStateHandler. Response and finish callbacks set the activity result, and the finish
 * callback also finishes the activity while its context is alive. externalLogin and onOpenUrl hand
 * work off to a social registration activity or a browser prompt dialog, and each logs a tracker
 * event. The only state kept here is whether progress tracking has begun, weighed against whether
 * the web view was already loading when this owner was built.
 */
package com.evtetec.id.android.activities;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Message;
import android.webkit.WebView;

import com.evtetec.id.android.DIDActivityLauncher;
import com.evtetec.id.android.DIDLogger;
import com.evtetec.id.android.DIDRequest;
import com.evtetec.id.android.DIDResponse;
import com.evtetec.id.android.DIDSessionDelegateManager;
import com.evtetec.id.android.DIDUtils;
import com.evtetec.id.android.DIDWebUtils;
import com.evtetec.id.android.annotation.DIDTrace;
import com.evtetec.id.android.external.DIDExternalUtils;
import com.evtetec.id.android.log.DIDTracker;

import org.json.JSONException;
import org.json.JSONObject;

class DIDLightBoxActivity$3
  implements DIDWebViewBridgeOwner
{
  private static final String OPEN_URL_ERROR_NO_CONTEXT = "Dead context";
  private static final String OPEN_URL_ERROR_NO_URL = "Null URL";
  /**
   * Set by onPageStarted, or by the first onProgressChanged when the web view was already loading
   * at construction; nothing here resets it to false afterwards.
   */
  private boolean hasStartedProgressTracking;
  final DIDLightBoxActivity lightBoxActivity;
  /**
   * Snapshot taken once in the constructor, so it reflects the loading state at creation and never
   * changes.
   */
  private final boolean wasWebViewLoadingUponCreation;
  
  DIDLightBoxActivity$3(DIDLightBoxActivity activity)
  {
    this.lightBoxActivity = activity;
    // Reads lightBoxInteraction during construction, so the activity must already hold that
    // interaction before this owner is built.
    this.wasWebViewLoadingUponCreation = this.lightBoxActivity.lightBoxInteraction.isWebViewLoading();
    this.hasStartedProgressTracking = false;
  }
  
  @Override
  @DIDTrace
  public void onPageStarted()
  {
    DIDLogger.i(DIDLightBoxActivity.TAG, "web view owner's onPageStarted() called");
    Message message = new Message();
    message.what = 9;
    this.lightBoxActivity.webViewStateHandler.sendMessage(message);
    // Marks tracking as started, so a later onProgressChanged reports progress instead of sending
    // another start message.
    this.hasStartedProgressTracking = true;
  }
  
  @Override
  @DIDTrace
  public void onProgressChanged(int newProgress)
  {
    Message message = new Message();
    // Example: if the view was loading at construction and onPageStarted has not run, a first call
    // with 40 sends what 9 and no arg, and a next call with 70 sends what 23 with arg1 70. If the
    // view was not loading at construction, every call sends what 23.
    if ((this.wasWebViewLoadingUponCreation) && (!this.hasStartedProgressTracking))
    {
      DIDLogger.i(DIDLightBoxActivity.TAG, "the web view has already been loading, but we hadn't been tracking progress in the WebActivity's bridge owner. That starts now");
      this.hasStartedProgressTracking = true;
      message.what = 9;
    }
    else
    {
      DIDLogger.i(DIDLightBoxActivity.TAG, "web view owner's onProgressChanged() called, progress = " + newProgress);
      message.what = 23;
      message.arg1 = newProgress;
    }
    this.lightBoxActivity.webViewStateHandler.sendMessage(message);
  }
  
  @Override
  @DIDTrace
  public void onReady()
  {
    DIDLogger.i(DIDLightBoxActivity.TAG, "web view owner's onReady() called");
    // Network monitoring is removed as soon as the page reports ready, before any request is
    // handled.
    this.lightBoxActivity.removeAnyActiveNetworkMonitoring(this.lightBoxActivity.mContext);
    // Guards against handling the request a second time if onReady fires again.
    if (!this.lightBoxActivity.lightBoxInteraction.hasMadeRequest()) {
      this.lightBoxActivity.lightBoxInteraction.handleRequest();
    }
    // Message 8 goes out for every non-silent request code, and also for request code 263 whether
    // or not that code counts as silent.
    if ((!DIDWebUtils.isSilentRequest(this.lightBoxActivity.mRequest.getRequestCode())) || (this.lightBoxActivity.mRequest.getRequestCode() == 263))
    {
      Message message = new Message();
      message.what = 8;
      this.lightBoxActivity.webViewStateHandler.sendMessage(message);
    }
  }
  
  @Override
  @DIDTrace
  public void onCloseWindow()
  {
    DIDLogger.i(DIDLightBoxActivity.TAG, "web view owner's onCloseWindow() called");
    Message message = new Message();
    message.what = 16;
    this.lightBoxActivity.webViewStateHandler.sendMessage(message);
  }
  
  /**
   * Builds a send intent typed message/rfc822 for a mail client without starting it, so the caller
   * must launch it. The single recipient is wrapped in a one-element array.
   */
  final Intent emailIntent(Context context, String emailAddress, String subject, String body, String ccAddress)
  {
    Intent intent = new Intent("android.intent.action.SEND");
    intent.putExtra("android.intent.extra.EMAIL", new String[] { emailAddress });
    intent.putExtra("android.intent.extra.TEXT", body);
    intent.putExtra("android.intent.extra.SUBJECT", subject);
    intent.putExtra("android.intent.extra.CC", ccAddress);
    intent.setType("message/rfc822");
    return intent;
  }
  
  /**
   * Creates a child WebView, pushes it onto the activity's webViewGroup, and hands it back through
   * the WebViewTransport in resultMsg. Every path returns true, including when an exception is
   * caught and logged.
   */
  @Override
  @DIDTrace
  public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg)
  {
    DIDLogger.i(DIDLightBoxActivity.TAG, "web view owner's onCreateWindow() called");
    try
    {
      WebView subWebView = new WebView(this.lightBoxActivity.mContext);
      subWebView.setWebViewClient(new DIDLightBoxActivity$3$1(this));
      this.lightBoxActivity.webViewGroup.push(subWebView);
      // resultMsg.obj carries the transport. A null transport is skipped, but resultMsg is still
      // sent to its target.
      WebView.WebViewTransport transport = (WebView.WebViewTransport)resultMsg.obj;
      if (transport != null) {
        transport.setWebView(subWebView);
      }
      // Sending resultMsg back completes the window creation. Message 17 then tells the activity's
      // handler that a child view was added.
      resultMsg.sendToTarget();
      Message message = new Message();
      message.what = 17;
      this.lightBoxActivity.webViewStateHandler.sendMessage(message);
    }
    catch (Exception e)
    {
      DIDLogger.logException(DIDLightBoxActivity.TAG, e);
    }
    return true;
  }
  
  @Override
  @DIDTrace
  public void onResponse(DIDResponse response)
  {
    DIDLogger.i(DIDLightBoxActivity.TAG, "web view owner's onResponse() called");
    // A null response is ignored, so no result is set and no delegate is notified.
    if (response != null)
    {
      // The result carries the response code, and the activity's own launching intent serves as
      // the result data.
      this.lightBoxActivity.setResult(response.getResponseCode(), this.lightBoxActivity.getIntent());
      DIDSessionDelegateManager.getInstance().sendResponse(this.lightBoxActivity.mContext, response);
    }
  }
  
  @Override
  @DIDTrace
  public void onFinish(DIDResponse response)
  {
    DIDLogger.i(DIDLightBoxActivity.TAG, "web view owner's onFinish() called");
    // If the context is no longer alive, nothing is done: no result is set and the activity is not
    // finished.
    if (DIDUtils.isContextAlive(this.lightBoxActivity.mContext))
    {
      if (response != null) {
        this.lightBoxActivity.setResult(response.getResponseCode(), this.lightBoxActivity.getIntent());
      }
      // The interaction is prepared for its next page before the activity finishes.
      this.lightBoxActivity.lightBoxInteraction.prepareToDisplayNextPage();
      this.lightBoxActivity.finish();
    }
  }
  
  @Override
  @DIDTrace
  public void showLoader(boolean show)
  {
    DIDLogger.i(DIDLightBoxActivity.TAG, "web view owner's showLoader(" + show + ") called");
    Message message = new Message();
    // Example: showLoader(true) sends what 19, and showLoader(false) sends what 20.
    message.what = show ? 19 : 20;
    this.lightBoxActivity.webViewStateHandler.sendMessage(message);
  }
  
  @Override
  @DIDTrace
  public void showClose(boolean showCloseButton, boolean stopCloseEvent)
  {
    DIDLogger.i(DIDLightBoxActivity.TAG, "web view owner's showClose(showCloseButton=" + showCloseButton + ", stopCloseEvent=" + stopCloseEvent + ") called");
    // Both flags are written to the activity before constructSetNavigationUIMessage is called, so
    // the message is built after the change.
    this.lightBoxActivity.mShowCloseButton = showCloseButton;
    this.lightBoxActivity.mStopCloseEvent = stopCloseEvent;
    this.lightBoxActivity.webViewStateHandler.sendMessage(this.lightBoxActivity.constructSetNavigationUIMessage());
  }
  
  @Override
  @DIDTrace
  public void externalLogin(String request, String options)
  {
    DIDLogger.i(DIDLightBoxActivity.TAG, "externalLogin called with request " + request);
    // A null or empty request is logged and dropped. A request that parses but lacks a namespace
    // key is also dropped, below.
    if (DIDUtils.isNullOrEmpty(request))
    {
      DIDLogger.e(DIDLightBoxActivity.TAG, "externalLogin bad request null");
      return;
    }
    try
    {
      JSONObject requestJson = new JSONObject(request);
      if (!DIDUtils.hasKey(requestJson, "namespace"))
      {
        DIDLogger.e(DIDLightBoxActivity.TAG, "externalLogin bad request " + request);
        return;
      }
      // options must parse as a JSON object holding optionalConfigs. Otherwise the JSONException
      // is caught below and nothing is launched.
      requestJson.put("optionalConfigs", new JSONObject(options).get("optionalConfigs"));
      String requestString = requestJson.toString();
      DIDLogger.v(DIDLightBoxActivity.TAG, "DIDSocialRegistrationActivity request: " + requestString);
      String namespace = requestJson.getString("namespace");
      // Replaces the activity's mRequest with a request whose code comes from the namespace, so
      // later reads of mRequest, such as in onReady, see this one.
      this.lightBoxActivity.mRequest = new DIDRequest(DIDExternalUtils.getRequestCode(namespace), requestString);
      String eventName;
      // Namespaces match case-insensitively. Any other namespace still logs an instant event, with
      // a null name.
      if (namespace.equalsIgnoreCase("AM-FACEBOOK")) {
        eventName = "api:launch:facebook";
      } else if (namespace.equalsIgnoreCase("AM-GOOGLE")) {
        eventName = "api:launch:google";
      } else {
        eventName = null;
      }
      DIDTracker.getInstance(this.lightBoxActivity.mContext).logInstantEvent(eventName, null, null, false);
      // Launches the social registration activity with the new request through the launcher, which
      // also saves the current activity.
      new DIDActivityLauncher(DIDSocialRegistrationActivity.class).attemptLaunchAndSaveCurrentActivity(this.lightBoxActivity.mContext, this.lightBoxActivity.mRequest);
    }
    catch (JSONException e)
    {
      DIDLogger.logException(DIDLightBoxActivity.TAG, e);
    }
  }
  
  @Override
  @DIDTrace
  public void onOpenUrl(String url, String options)
  {
    DIDLogger.i(DIDLightBoxActivity.TAG, "onOpenUrl called with url " + url);
    DIDTracker tracker = DIDTracker.getInstance(this.lightBoxActivity.mContext);
    // The timed event is opened before the checks, so both the success path and the failure path
    // report against the same correlation id.
    String correlationId = tracker.correlationIdForNewTimedEvent("event:externallink", false);
    // Example: a null url records the error text Null URL, while a non-null url with a dead
    // context records Dead context.
    if ((url != null) && (DIDUtils.isContextAlive(this.lightBoxActivity.mContext)))
    {
      Uri uri = Uri.parse(url);
      // The dialog callback receives the parsed uri, the tracker and the correlation id. On this
      // path the method returns without logging the timed event itself.
      DIDBrowserPromptDialog dialog = DIDBrowserPromptDialog.getDialog(uri, new DIDLightBoxActivity$3$2(this, uri, tracker, correlationId));
      dialog.show(this.lightBoxActivity.getSupportFragmentManager(), "BPD");
      return;
    }
    // On the failure path the error is recorded and the timed event is closed right away.
    tracker.trackError(correlationId, "BROWSER_LAUNCH_FAILURE", "UNKNOWN_ERROR", url == null ? OPEN_URL_ERROR_NO_URL : OPEN_URL_ERROR_NO_CONTEXT);
    tracker.logTimedEvent(correlationId, false);
  }
}
