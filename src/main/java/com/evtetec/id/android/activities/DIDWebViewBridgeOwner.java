/*
 * Callbacks that a web view bridge reports to its owner. They cover the page lifecycle (page
 * started, ready, progress, finish, response), requests to open a URL or log in through an
 * external identity provider, toggling the close button and loader, and opening or closing child
 * windows.
 */
package com.evtetec.id.android.activities;

import android.os.Message;
import android.webkit.WebView;

import com.evtetec.id.android.DIDResponse;
import com.evtetec.id.android.processor.DIDInternalElement;

@DIDInternalElement
interface DIDWebViewBridgeOwner {

    @DIDInternalElement
    void onReady();

    @DIDInternalElement
    void onFinish(DIDResponse finish);

    @DIDInternalElement
    void onOpenUrl(String url, String forwardVisitor);

    @DIDInternalElement
    void externalLogin(String idpId, String idpToken);

    @DIDInternalElement
    void onPageStarted();

    @DIDInternalElement
    void onResponse(DIDResponse response);

    @DIDInternalElement
    void showClose(boolean isFullScreenOn, boolean isNativeClose);

    @DIDInternalElement
    void showLoader(boolean enable);

    @DIDInternalElement
    void onProgressChanged(int progress);

    @DIDInternalElement
    void onCloseWindow();

    /**
     * The parameters mirror WebChromeClient.onCreateWindow, so an implementer can pass them
     * straight through from that callback.
     */
    @DIDInternalElement
    boolean onCreateWindow(WebView view, boolean dialog, boolean userGesture, Message resultMsg);
}
