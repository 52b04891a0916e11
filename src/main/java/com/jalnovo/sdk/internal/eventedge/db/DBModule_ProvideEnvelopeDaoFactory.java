/*
 * Supplies an EnvelopeDao to the dependency graph. get() pulls an EventEdgeDatabase from the
 * injected provider and passes it to DBModule.provideEnvelopeDao; the static helpers build the
 * factory or fetch a DAO directly.
 */
package com.jalnovo.sdk.internal.eventedge.db;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DBModule_ProvideEnvelopeDaoFactory implements Factory<EnvelopeDao> {
  private final Provider<EventEdgeDatabase> databaseProvider;

  public DBModule_ProvideEnvelopeDaoFactory(Provider<EventEdgeDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public EnvelopeDao get() {
    // The database is requested from the provider on every get(), so whether DAOs share one
    // database depends on that provider's scoping.
    return provideEnvelopeDao(databaseProvider.get());
  }

  public static DBModule_ProvideEnvelopeDaoFactory create(
      Provider<EventEdgeDatabase> databaseProvider) {
    return new DBModule_ProvideEnvelopeDaoFactory(databaseProvider);
  }

  public static EnvelopeDao provideEnvelopeDao(EventEdgeDatabase database) {
    return DBModule.provideEnvelopeDao(database);
  }
}
