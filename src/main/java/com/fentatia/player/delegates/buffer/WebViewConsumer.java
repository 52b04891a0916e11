/*
 * Lets a WebViewStringFunction serve as an RxJava Consumer, so each emitted value, paired with
 * that function, reaches one of two static invokers chosen by the selector set at construction.
 */
package com.fentatia.player.delegates.buffer;

import com.evtetec.prism.cards.ui.WebViewComponentBinder$setupWebViewClient$1;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class WebViewConsumer implements Consumer {
  public final int classId;
  public final Function1 function;

  public WebViewConsumer(Function1 function, int i) {
    this.classId = i;
    this.function = function;
  }

  @Override
  public final void accept(Object value) {
    switch (this.classId) {
      case 0:
        HideViewsWhileBufferingDelegate.invokeBufferEventHandler(
            (com.fentatia.player.delegates.buffer.WebViewStringFunction) this.function, value);
        return;
      // Every selector other than 0 comes here. Both branches make the same cast of the function,
      // so only the invoker differs.
      default:
        WebViewComponentBinder$setupWebViewClient$1.accept(
            (com.fentatia.player.delegates.buffer.WebViewStringFunction) this.function, value);
        return;
    }
  }
}
