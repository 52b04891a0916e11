/*
 * Pairs a captured target with a selector to form a Kotlin one-argument function. Selector 0
 * routes buffer events to a delegate, while any other selector passes the WebView target and the
 * string argument to evaluateScript.
 */
package com.fentatia.player.delegates.buffer;

import android.webkit.WebView;

import com.evtetec.prism.cards.ui.WebViewComponentBinder$setupWebViewClient$1;

import kotlin.jvm.functions.Function1;

public final class WebViewStringFunction implements Function1 {
  public final int classId;
  public final Object target;

  public WebViewStringFunction(Object target, int i) {
    this.classId = i;
    this.target = target;
  }

  @Override
  public final Object invoke(Object value) {
    int i = this.classId;
    Object target = this.target;
    switch (i) {
      case 0:
        return HideViewsWhileBufferingDelegate.onBufferEvent(
            (HideViewsWhileBufferingDelegate) target, (BufferEvent) value);
      // A null argument passes the String cast and reaches evaluateScript as null.
      default:
        return WebViewComponentBinder$setupWebViewClient$1.evaluateScript(
            (WebView) target, (String) value);
    }
  }
}
