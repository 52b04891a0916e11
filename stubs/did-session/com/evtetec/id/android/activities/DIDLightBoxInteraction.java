// Stands in for DIDLightBoxInteraction of the older sign-in library: the app's half of the web sign-in page's protocol.
// The sign-in service is not rebuilt, so no sign-in page is served: the light box web view holds an empty page, and
// every request that the light box is opened for is answered as cancelled, as when the guest closes the page. Nobody
// signs in through it.
package com.evtetec.id.android.activities;

import android.content.Context;
import android.webkit.WebView;

import com.evtetec.id.android.DIDException;
import com.evtetec.id.android.DIDRequest;
import com.evtetec.id.android.DIDResponse;
import com.evtetec.id.android.constants.DIDResponseCode;

public class DIDLightBoxInteraction implements DIDLightBoxInteractionStatus, DIDLightBoxSynchronization, DIDWebView.Coordination {
    private static final String EMPTY_PAGE = "<html><body></body></html>";
    // The name the page's script reaches the app by (see DIDWebView.reuseExistingPage).
    private static final String BRIDGE_NAME = "didWebToNative";

    private final DIDContextMonitor contextMonitor;
    private final DIDWebView webView;
    private DIDWebViewBridgeOwner bridgeOwner;
    private DIDRequest request;
    private DIDResponse response;
    private boolean pageReady;
    private boolean requestMade;

    public DIDLightBoxInteraction(Context context) {
        contextMonitor = new DIDContextMonitor(context);
        webView = new DIDWebView(contextMonitor.getCurrentContext(), this);
        triggerWebViewLoad();
    }

    public void updateContext(Context context) {
        contextMonitor.updateContext(context);
    }

    public void triggerWebViewLoad() {
        webView.loadPageFromExistingData(null, EMPTY_PAGE);
    }

    public void cleanUp() {
        webView.cleanUp(BRIDGE_NAME);
    }

    public WebView getWebView() {
        return webView.getWebView();
    }

    public boolean isWebViewLoading() {
        return webView.isLoading();
    }

    @Override
    public boolean isLoadingPage() {
        return webView.isLoading();
    }

    public boolean isLightBoxBridgeReady() {
        return pageReady;
    }

    public void setBridgeOwner(DIDWebViewBridgeOwner owner) {
        bridgeOwner = owner;
        webView.updateCallback(owner);
    }

    public void setResponse(DIDResponse response) {
        this.response = response;
    }

    public boolean hasMadeRequest() {
        return requestMade;
    }

    /**
     * Takes the request the light box shows; once the page has loaded, the owner is told it is ready.
     */
    public void onResume(DIDRequest request) {
        this.request = request;
        if (pageReady && !requestMade) {
            bridgeOwner.onReady();
        }
    }

    /**
     * No sign-in page is served to handle the request, so it is answered as cancelled.
     */
    public void handleRequest() {
        requestMade = true;
        cancelRequest();
    }

    public void cancelRequest() {
        DIDResponse answer = (response != null) ? response : new DIDResponse(DIDResponseCode.RESULT_CANCELED, request);
        bridgeOwner.onResponse(answer);
        bridgeOwner.onFinish(answer);
    }

    public void requestClose() {
        cancelRequest();
    }

    @Override
    public void prepareToDisplayNextPage() {
        request = null;
        response = null;
        requestMade = false;
    }

    @Override
    public void handleSocialSynchronization() {
        triggerWebViewLoad();
    }

    @Override
    public void handleNativeSynchronization() {
        triggerWebViewLoad();
    }

    @Override
    public void onPageStarted(String url) {
        pageReady = false;
    }

    @Override
    public void onPageFinished(String url) {
        pageReady = true;
        if (bridgeOwner != null && request != null && !requestMade) {
            bridgeOwner.onReady();
        }
    }

    @Override
    public void onReceivedError(int errorCode) {
        pageReady = false;
        response = new DIDResponse(DIDResponseCode.RESULT_CANCELED, request, new DIDException(errorCode));
    }
}
