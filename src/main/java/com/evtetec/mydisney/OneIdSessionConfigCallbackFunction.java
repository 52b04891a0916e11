/*
 * Holds a Config, the session repository and an init-state callback; invoked with a Disposable, it
 * forwards those four, in that order, to OneIdSessionRepository.startOneIdInit and returns the
 * result.
 */
package com.evtetec.mydisney;

import com.evtetec.id.android.Config;
import com.evtetec.mydisney.util.RxOneIdInitStateCallback;

import io.reactivex.disposables.Disposable;

import kotlin.jvm.functions.Function1;

public final class OneIdSessionConfigCallbackFunction implements Function1 {
  public final Config config;

  public final OneIdSessionRepository repository;

  public final RxOneIdInitStateCallback callback;

  public OneIdSessionConfigCallbackFunction(Config config, OneIdSessionRepository repository,
      RxOneIdInitStateCallback callback) {
    this.config = config;
    this.repository = repository;
    this.callback = callback;
  }

  @Override
  public final Object invoke(Object p1) {
    return OneIdSessionRepository.startOneIdInit(config, repository, callback, (Disposable) p1);
  }
}
