/*
 * Builds rx DefaultUserActivityApi objects from three providers: an extension instance provider,
 * the core user activity API and a coroutine dispatcher. create wraps the providers into a
 * factory. get pulls one value from each provider and hands them to newInstance, which calls the
 * constructor. The factory keeps no instance itself, so every get builds a new object; any reuse
 * comes from a caching wrapper the caller places around this factory.
 */
package com.jalnovo.sdk.useractivity.rx;

import com.jalnovo.sdk.plugin.ExtensionInstanceProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class DefaultUserActivityApi_Factory implements Factory<DefaultUserActivityApi> {
  private final Provider<ExtensionInstanceProvider> extensionInstanceProvider;

  private final Provider<com.jalnovo.sdk.useractivity.UserActivityApi> userActivityApiProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public DefaultUserActivityApi_Factory(Provider<ExtensionInstanceProvider> extensionInstanceProvider,
      Provider<com.jalnovo.sdk.useractivity.UserActivityApi> userActivityApiProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.extensionInstanceProvider = extensionInstanceProvider;
    this.userActivityApiProvider = userActivityApiProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public DefaultUserActivityApi get() {
    // Each provider's get runs here, in argument order, on every call.
    return newInstance(extensionInstanceProvider.get(), userActivityApiProvider.get(), dispatcherProvider.get());
  }

  public static DefaultUserActivityApi_Factory create(
      Provider<ExtensionInstanceProvider> extensionInstanceProvider,
      Provider<com.jalnovo.sdk.useractivity.UserActivityApi> userActivityApiProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new DefaultUserActivityApi_Factory(extensionInstanceProvider, userActivityApiProvider, dispatcherProvider);
  }

  public static DefaultUserActivityApi newInstance(ExtensionInstanceProvider extensionInstanceProvider,
      com.jalnovo.sdk.useractivity.UserActivityApi userActivityApi, CoroutineDispatcher dispatcher) {
    return new DefaultUserActivityApi(extensionInstanceProvider, userActivityApi, dispatcher);
  }
}
