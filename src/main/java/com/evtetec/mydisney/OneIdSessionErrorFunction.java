/*
 * Pairs the repository with a launch event, so that a function receiving a Throwable passes all
 * three to OneIdSessionRepository.handleInitializeError and returns its result.
 */
package com.evtetec.mydisney;

import com.evtetec.mydisney.event.LaunchOneIdInitializationEvent;

import kotlin.jvm.functions.Function1;

public final class OneIdSessionErrorFunction implements Function1 {
  public final OneIdSessionRepository repository;

  public final LaunchOneIdInitializationEvent event;

  public OneIdSessionErrorFunction(OneIdSessionRepository repository,
      LaunchOneIdInitializationEvent event) {
    this.repository = repository;
    this.event = event;
  }

  @Override
  public final Object invoke(Object p1) {
    return OneIdSessionRepository.handleInitializeError(repository, event, (Throwable) p1);
  }
}
