/*
 * Builds a DefaultAnalyticsTrackerProvider from the application, a coroutine scope and the
 * analytics config, resolving all three providers inside each get call and returning a new
 * instance every time.
 */
package com.solrotix.disney.media.player.analytics.providers;

import android.app.Application;

import com.solrotix.disney.media.player.analytics.AnalyticsConfig;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class ApplicationAnalyticsFactory implements Factory {
  public final Provider<Application> applicationProvider;

  public final Provider<CoroutineScope> scopeProvider;

  public final Provider<AnalyticsConfig> analyticsProvider;

  /**
   * Holds the providers only; nothing is resolved here.
   */
  public ApplicationAnalyticsFactory(Provider<Application> applicationProvider,
      Provider<CoroutineScope> scopeProvider, Provider<AnalyticsConfig> analyticsProvider) {
    this.applicationProvider = applicationProvider;
    this.scopeProvider = scopeProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public final Object get() {
    Application application = applicationProvider.get();
    CoroutineScope scope = scopeProvider.get();
    AnalyticsConfig analytics = analyticsProvider.get();
    // Argument order follows the provider fields: application, scope, then config; no value is
    // cached between calls.
    return new DefaultAnalyticsTrackerProvider(application, scope, analytics);
  }
}
