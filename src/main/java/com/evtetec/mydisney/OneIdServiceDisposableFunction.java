/*
 * Packages request data, a OneID instance and a callback into a one-argument function; the
 * Disposable it receives goes last to OneIdService.startIdentityFlow, whose result the function
 * returns.
 */
package com.evtetec.mydisney;

import com.evtetec.id.android.OneID;
import com.evtetec.mydisney.util.RxOneIdCallback;

import io.reactivex.disposables.Disposable;

import kotlin.jvm.functions.Function1;

public final class OneIdServiceDisposableFunction implements Function1 {
  public final OneIdRequestData requestData;

  public final OneID oneId;

  public final RxOneIdCallback callback;

  public OneIdServiceDisposableFunction(RxOneIdCallback callback, OneIdRequestData requestData,
      OneID oneId) {
    this.requestData = requestData;
    this.oneId = oneId;
    this.callback = callback;
  }

  @Override
  public final Object invoke(Object p1) {
    return OneIdService.startIdentityFlow(requestData, oneId, callback, (Disposable) p1);
  }
}
