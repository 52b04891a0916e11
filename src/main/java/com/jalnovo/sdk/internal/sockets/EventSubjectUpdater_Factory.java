/*
 * Builds EventSubjectUpdater instances and gives each one the SessionInfoExtension provider itself
 * rather than a resolved value. This lets the updater fetch session info when it needs it instead
 * of fixing it at construction. The SdkScope metadata marks the binding as scoped, yet get()
 * creates a new updater on every call, so any caching happens outside this class.
 */
package com.jalnovo.sdk.internal.sockets;

import com.fentatia.shadow.dagger.internal.DaggerGenerated;
import com.fentatia.shadow.dagger.internal.Factory;
import com.fentatia.shadow.dagger.internal.QualifierMetadata;
import com.fentatia.shadow.dagger.internal.ScopeMetadata;
import com.jalnovo.sdk.session.SessionInfoExtension;

import javax.inject.Provider;

@ScopeMetadata("com.jalnovo.sdk.internal.annotations.SdkScope")
@QualifierMetadata
@DaggerGenerated
public final class EventSubjectUpdater_Factory implements Factory<EventSubjectUpdater> {
  private final Provider<SessionInfoExtension> sessionInfoProvider;

  public EventSubjectUpdater_Factory(Provider<SessionInfoExtension> sessionInfoProvider) {
    this.sessionInfoProvider = sessionInfoProvider;
  }

  @Override
  public EventSubjectUpdater get() {
    // Passes the provider without calling it, so building the updater does not need session info
    // to be available yet.
    return newInstance(sessionInfoProvider);
  }

  public static EventSubjectUpdater_Factory create(
      Provider<SessionInfoExtension> sessionInfoProvider) {
    return new EventSubjectUpdater_Factory(sessionInfoProvider);
  }

  public static EventSubjectUpdater newInstance(Provider<SessionInfoExtension> sessionInfoProvider) {
    return new EventSubjectUpdater(sessionInfoProvider);
  }
}
