/*
 * WebView value callback that casts each received value to String and passes it to
 * SubtitleRendererLifecycleObserver.logCssRulesCallback.
 */
package com.fentatia.player.delegates;

import android.webkit.ValueCallback;

public final class SubtitleValueCallback2 implements ValueCallback {
    @Override // android.webkit.ValueCallback
    public final void onReceiveValue(Object obj) {
        SubtitleRendererLifecycleObserver.logCssRulesCallback((String) obj);
    }
}
