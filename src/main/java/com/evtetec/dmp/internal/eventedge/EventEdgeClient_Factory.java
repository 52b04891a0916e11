/*
 * Builds EventEdgeClient instances for Dagger. On each get it resolves a coroutine scope and an
 * EventsSdk from their providers and passes both to the client constructor through newInstance.
 */
package com.evtetec.dmp.internal.eventedge;

import com.jalnovo.sdk.events.EventsSdk;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EventEdgeClient_Factory implements Factory<EventEdgeClient> {
  private final Provider<CoroutineScope> scopeProvider;

  private final Provider<EventsSdk> eventsSdkProvider;

  public EventEdgeClient_Factory(Provider<CoroutineScope> scopeProvider,
      Provider<EventsSdk> eventsSdkProvider) {
    this.scopeProvider = scopeProvider;
    this.eventsSdkProvider = eventsSdkProvider;
  }

  @Override
  public EventEdgeClient get() {
    // The scope is obtained before the SDK because Java evaluates arguments left to right. Each
    // call returns a new client.
    return newInstance(scopeProvider.get(), eventsSdkProvider.get());
  }

  public static EventEdgeClient_Factory create(Provider<CoroutineScope> scopeProvider,
      Provider<EventsSdk> eventsSdkProvider) {
    return new EventEdgeClient_Factory(scopeProvider, eventsSdkProvider);
  }

  public static EventEdgeClient newInstance(CoroutineScope scope, EventsSdk eventsSdk) {
    return new EventEdgeClient(scope, eventsSdk);
  }
}
