/*
 * Appends newProvider to providers, then builds an h from the other two lists; providers itself is
 * not passed to h.
 */
package com.solrotix.fantasy.application.injection;

import dagger.internal.Provider;
import dagger.internal.h;

import java.util.ArrayList;

public final class SetFactoryBuilder {
  public static h addProviderAndBuild(final ArrayList providers, Provider newProvider,
      final ArrayList individualProviders, final ArrayList collectionProviders) {

    providers.add(newProvider);
    return new h(individualProviders, collectionProviders);
  }
}
