/*
 * Forwards WebView chrome events (page progress, window close and window creation) to the
 * DIDWebViewBridgeOwner given at construction. It also swallows script alerts and console
 * messages, so neither reaches the user or the default log.
 */
package com.evtetec.id.android.activities;

import android.os.Message;
import androidx.annotation.NonNull;
import android.webkit.ConsoleMessage;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.evtetec.id.android.processor.DIDInternalElement;

/**
 * @suppress
 */
@DIDInternalElement
@SuppressWarnings("ALL")
class DIDWebChromeClient extends WebChromeClient {

    private final static String TAG = DIDWebChromeClient.class.getSimpleName();
    /**
     * Receives every forwarded event; it is set only in the constructor.
     */
    private DIDWebViewBridgeOwner callback;

    DIDWebChromeClient(DIDWebViewBridgeOwner callback) {
        this.callback = callback;
    }

    @Override
    @DIDInternalElement
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        // Confirming the result and returning true suppresses alert dialogs from page script.
        result.confirm();
        return true;
    }

    @Override
    @DIDInternalElement
    public void onProgressChanged(WebView view, int newProgress) {
        callback.onProgressChanged(newProgress);
    }

    @Override
    @DIDInternalElement
    public boolean onConsoleMessage(@NonNull ConsoleMessage consoleMessage) {
        // Returning true marks the message as handled, so the WebView does not log it itself.
        return true;
    }

    @Override
    @DIDInternalElement
    public void onCloseWindow(WebView webView) {
        callback.onCloseWindow();
    }

    @Override
    @DIDInternalElement
    public boolean onCreateWindow(WebView view, boolean isDialog,
                                  boolean isUserGesture, Message resultMsg) {
        callback.onCreateWindow(view, isDialog, isUserGesture, resultMsg);
        // Returning true tells the WebView the owner takes over creating the window and sending
        // resultMsg.
        return true;
    }
}
