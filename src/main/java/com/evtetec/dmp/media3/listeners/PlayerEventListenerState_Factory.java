/*
 * Dagger factory that builds a new PlayerEventListenerState on every get(), resolving the
 * PlayerProvider from its Provider at that moment. create() wraps the provider, and newInstance()
 * builds the object directly from a PlayerProvider the caller already holds.
 */
package com.evtetec.dmp.media3.listeners;

import com.evtetec.dmp.media3.PlayerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlayerEventListenerState_Factory implements Factory<PlayerEventListenerState> {
  private final Provider<PlayerProvider> playerProvider;

  public PlayerEventListenerState_Factory(Provider<PlayerProvider> playerProvider) {
    this.playerProvider = playerProvider;
  }

  public static PlayerEventListenerState_Factory create(Provider<PlayerProvider> playerProvider) {
    return new PlayerEventListenerState_Factory(playerProvider);
  }

  public static PlayerEventListenerState newInstance(PlayerProvider playerProvider) {
    return new PlayerEventListenerState(playerProvider);
  }

  @Override
  public PlayerEventListenerState get() {
    return newInstance(playerProvider.get());
  }
}
