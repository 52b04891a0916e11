/*
 * Supplies a SessionReferenceDao by reading an EventEdgeDatabase from the injected provider and
 * delegating to DBModule.provideSessionReferenceDao. The static create and provide methods give
 * the same result without holding a factory instance.
 */
package com.jalnovo.sdk.internal.eventedge.db;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DBModule_ProvideSessionReferenceDaoFactory implements Factory<SessionReferenceDao> {
  private final Provider<EventEdgeDatabase> databaseProvider;

  public DBModule_ProvideSessionReferenceDaoFactory(Provider<EventEdgeDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public SessionReferenceDao get() {
    // The factory keeps no state beyond its provider, so repeated get() calls simply repeat this
    // delegation.
    return provideSessionReferenceDao(databaseProvider.get());
  }

  public static DBModule_ProvideSessionReferenceDaoFactory create(
      Provider<EventEdgeDatabase> databaseProvider) {
    return new DBModule_ProvideSessionReferenceDaoFactory(databaseProvider);
  }

  public static SessionReferenceDao provideSessionReferenceDao(EventEdgeDatabase database) {
    return DBModule.provideSessionReferenceDao(database);
  }
}
