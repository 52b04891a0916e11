/*
 * Holds a callback and request data, so that a one-argument function applied to a OneID instance
 * hands all three to OneIdService.updateAccountOnOneId and returns that call's result.
 */
package com.evtetec.mydisney;

import com.evtetec.id.android.OneID;
import com.evtetec.mydisney.util.RxOneIdCallback;

import kotlin.jvm.functions.Function1;

public final class OneIdCallbackFunction implements Function1 {
  public final RxOneIdCallback callback;

  public final OneIdRequestData requestData;

  public OneIdCallbackFunction(RxOneIdCallback callback, OneIdRequestData requestData) {
    this.callback = callback;
    this.requestData = requestData;
  }

  @Override
  public final Object invoke(Object p1) {
    return OneIdService.updateAccountOnOneId(callback, requestData, (OneID) p1);
  }
}
