/*
 * Adapts a Kotlin one-argument function to a WebView ValueCallback of strings. Each received value
 * is passed, together with the stored function, to invokeCallbackIfNotNull.
 */
package com.evtetec.extensions;

import android.webkit.ValueCallback;

import kotlin.jvm.functions.Function1;

public final class WebViewValueCallback implements ValueCallback<String> {

    public final Function1 callback;

    public WebViewValueCallback(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void onReceiveValue(String value) {
        WebViewExtensionsKt.invokeCallbackIfNotNull(value, callback);
    }
}
