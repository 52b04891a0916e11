package com.fentatia.player.delegates;

import android.webkit.ValueCallback;

/**
 * Passes the string received from a WebView to SubtitleRendererLifecycleObserver.
 */
public final class SubtitleValueCallback implements ValueCallback {

    @Override
    public final void onReceiveValue(Object arg) {
        // The WebView result must be a String; null passes the cast.
        SubtitleRendererLifecycleObserver.logDssCueCallback((String) arg);
    }
}
