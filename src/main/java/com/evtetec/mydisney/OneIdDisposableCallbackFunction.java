/*
 * Binds a OneID instance and a callback into a one-argument function; given a Disposable, it
 * passes oneId, callback and the Disposable to OneIdService.requestIdToken and returns the result.
 */
package com.evtetec.mydisney;

import com.evtetec.id.android.OneID;
import com.evtetec.mydisney.util.RxOneIdCallback;

import io.reactivex.disposables.Disposable;

import kotlin.jvm.functions.Function1;

public final class OneIdDisposableCallbackFunction implements Function1 {
  public final OneID oneId;

  public final RxOneIdCallback callback;

  public OneIdDisposableCallbackFunction(RxOneIdCallback callback, OneID oneId) {
    this.oneId = oneId;
    this.callback = callback;
  }

  @Override
  public final Object invoke(Object p1) {
    return OneIdService.requestIdToken(oneId, callback, (Disposable) p1);
  }
}
