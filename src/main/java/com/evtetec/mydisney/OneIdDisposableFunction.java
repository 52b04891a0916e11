/*
 * Captures request data, a OneID instance and a callback, so that a one-argument function
 * receiving a Disposable can call OneIdService.startAccountUpdate with them and return its result.
 */
package com.evtetec.mydisney;

import com.evtetec.id.android.OneID;
import com.evtetec.mydisney.util.RxOneIdCallback;

import io.reactivex.disposables.Disposable;

import kotlin.jvm.functions.Function1;

public final class OneIdDisposableFunction implements Function1 {
  public final OneIdRequestData requestData;

  public final OneID oneId;

  public final RxOneIdCallback callback;

  public OneIdDisposableFunction(RxOneIdCallback callback, OneIdRequestData requestData, OneID oneId) {
    this.requestData = requestData;
    this.oneId = oneId;
    this.callback = callback;
  }

  @Override
  public final Object invoke(Object p1) {
    return OneIdService.startAccountUpdate(requestData, oneId, callback, (Disposable) p1);
  }
}
