/*
 * Holds the repository and a launch event; given a OneID instance, it forwards all three to
 * OneIdSessionRepository.handleInitializeSuccess and returns what that call produces.
 */
package com.evtetec.mydisney;

import com.evtetec.id.android.OneID;
import com.evtetec.mydisney.event.LaunchOneIdInitializationEvent;

import kotlin.jvm.functions.Function1;

public final class OneIdSessionIdFunction implements Function1 {
  public final OneIdSessionRepository repository;

  public final LaunchOneIdInitializationEvent event;

  public OneIdSessionIdFunction(OneIdSessionRepository repository,
      LaunchOneIdInitializationEvent event) {
    this.repository = repository;
    this.event = event;
  }

  @Override
  public final Object invoke(Object p1) {
    return OneIdSessionRepository.handleInitializeSuccess(repository, event, (OneID) p1);
  }
}
