/*
 * Supplies a value chosen by the kind code fixed at construction. Each invoke switches on that
 * code and returns the result of one static call. Any code other than 0, 1 and 2, negatives
 * included, falls to the last branch.
 */
package com.fentatia.player.media;

import com.braze.push.NotificationTrampolineActivity;
import com.braze.ui.inappmessage.views.InAppMessageHtmlBaseView$messageWebView$7;

import kotlin.jvm.functions.Function0;

public final class SwitchingSupplier implements Function0 {
  public final int kind;

  public SwitchingSupplier(int kind) {
    this.kind = kind;
  }

  @Override
  public final Object invoke() {
    switch (kind) {
      case 0:
      return KeyForwardingPlayer.seekToDefaultPositionName();
      case 1:
      return com.braze.managers.m.k();
      case 2:
      return NotificationTrampolineActivity.b();

      default:
      return InAppMessageHtmlBaseView$messageWebView$7.a();
    }
  }
}
