/*
 * Dagger factory for DefaultEventSubjectUpdater. Its single dependency, the SessionInfoExtension
 * provider, is passed through without calling get(). Each get() builds a new updater that shares
 * that same provider.
 */
package com.jalnovo.sdk.internal.sockets;

import com.jalnovo.sdk.session.SessionInfoExtension;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultEventSubjectUpdater_Factory implements Factory<DefaultEventSubjectUpdater> {
  private final Provider<SessionInfoExtension> sessionInfoProvider;

  public DefaultEventSubjectUpdater_Factory(Provider<SessionInfoExtension> sessionInfoProvider) {
    this.sessionInfoProvider = sessionInfoProvider;
  }

  @Override
  public DefaultEventSubjectUpdater get() {
    // No get() is called on the provider here, so building an updater never forces the extension
    // to be resolved.
    return newInstance(sessionInfoProvider);
  }

  public static DefaultEventSubjectUpdater_Factory create(
      Provider<SessionInfoExtension> sessionInfoProvider) {
    return new DefaultEventSubjectUpdater_Factory(sessionInfoProvider);
  }

  public static DefaultEventSubjectUpdater newInstance(
      Provider<SessionInfoExtension> sessionInfoProvider) {
    return new DefaultEventSubjectUpdater(sessionInfoProvider);
  }
}
