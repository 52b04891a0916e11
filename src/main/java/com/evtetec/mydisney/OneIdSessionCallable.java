/*
 * Callable that returns OneIdSessionRepository.getSharedOneId on each call and lets a
 * NotInitialized from it propagate.
 */
package com.evtetec.mydisney;

import com.evtetec.id.android.NotInitialized;

import java.util.concurrent.Callable;

public final class OneIdSessionCallable implements Callable {
  public OneIdSessionCallable() {
  }

  @Override
  public final Object call() throws NotInitialized {
    return OneIdSessionRepository.getSharedOneId();
  }
}
