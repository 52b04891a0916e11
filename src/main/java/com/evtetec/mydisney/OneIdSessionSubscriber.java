/*
 * Holds no state, and a hands its single argument to OneIdSessionRepository.subscribeSharedOneId.
 */
package com.evtetec.mydisney;

public final class OneIdSessionSubscriber implements io.reactivex.o {
  public OneIdSessionSubscriber() {
  }

  @Override
  public final void a(io.reactivex.m it) {
    OneIdSessionRepository.subscribeSharedOneId(it);
  }
}
