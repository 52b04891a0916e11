/*
 * Turns a repository into a one-argument function that, given a Config, calls
 * OneIdSessionRepository.applyConfigAndInitialize with the repository and that config and returns
 * the result.
 */
package com.evtetec.mydisney;

import com.evtetec.id.android.Config;

import kotlin.jvm.functions.Function1;

public final class OneIdSessionConfigFunction implements Function1 {
  public final OneIdSessionRepository repository;

  public OneIdSessionConfigFunction(OneIdSessionRepository repository) {
    this.repository = repository;
  }

  @Override
  public final Object invoke(Object p1) {
    return OneIdSessionRepository.applyConfigAndInitialize(repository, (Config) p1);
  }
}
