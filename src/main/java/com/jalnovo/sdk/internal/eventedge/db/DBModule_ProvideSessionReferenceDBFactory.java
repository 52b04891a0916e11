/*
 * Supplies the EventEdgeDatabase to the dependency graph. get() takes a Context from the injected
 * provider and hands it to DBModule.provideSessionReferenceDB, which performs the actual
 * construction.
 */
package com.jalnovo.sdk.internal.eventedge.db;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DBModule_ProvideSessionReferenceDBFactory implements Factory<EventEdgeDatabase> {
  private final Provider<Context> contextProvider;

  public DBModule_ProvideSessionReferenceDBFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public EventEdgeDatabase get() {
    // A fresh Context lookup happens on each get(), so any caching of the database must come from
    // DBModule or the provider's scope.
    return provideSessionReferenceDB(contextProvider.get());
  }

  public static DBModule_ProvideSessionReferenceDBFactory create(
      Provider<Context> contextProvider) {
    return new DBModule_ProvideSessionReferenceDBFactory(contextProvider);
  }

  public static EventEdgeDatabase provideSessionReferenceDB(Context context) {
    return DBModule.provideSessionReferenceDB(context);
  }
}
