/*
 * One factory class serves two bindings, chosen by id. Id 0 treats the dependency as a provider of
 * AnalyticsConfig and returns an AnalyticsPublisherProvider. Any other id treats it as a
 * MoshiBuilderFactory2 and returns a DefaultConverterProvider. The expected type of the dependency
 * therefore depends on id, and a mismatch fails with ClassCastException when get runs.
 */
package com.solrotix.disney.media.player.analytics.providers;

import com.jalvivik.core.networking.converters.moshi.MoshiConverter;
import com.jalnovo.sdk.internal.networking.DefaultConverterProvider;
import com.solrotix.disney.media.player.analytics.AnalyticsConfig;
import com.solrotix.dss.orchestration.injection.MoshiBuilderFactory2;
import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MultiProviderFactory implements Factory {
  public final int id;

  public final Object dependency;

  public MultiProviderFactory(Object dependency, int id) {
    this.id = id;
    this.dependency = dependency;
  }

  @Override
  public final Object get() {
    switch (id) {
      case 0:
        {
          AnalyticsConfig config = (AnalyticsConfig) ((Provider) dependency).get();
          return new AnalyticsPublisherProvider(config);
        }
      default:
        {
          ((MoshiBuilderFactory2) dependency).getClass();
          // Each of the four builders comes from the static newMoshiBuilder, so four separate
          // Moshi instances and converters are made on every call.
          Moshi.Builder builder = MoshiBuilderFactory2.newMoshiBuilder();
          Moshi moshi = new Moshi(builder);
          MoshiConverter moshiConverter = new MoshiConverter(moshi);
          Moshi.Builder builder2 = MoshiBuilderFactory2.newMoshiBuilder();
          Moshi moshi2 = new Moshi(builder2);
          MoshiConverter moshiConverter2 = new MoshiConverter(moshi2);
          Moshi.Builder builder3 = MoshiBuilderFactory2.newMoshiBuilder();
          Moshi moshi3 = new Moshi(builder3);
          MoshiConverter moshiConverter3 = new MoshiConverter(moshi3);
          Moshi.Builder builder4 = MoshiBuilderFactory2.newMoshiBuilder();
          Moshi moshi4 = new Moshi(builder4);
          MoshiConverter moshiConverter4 = new MoshiConverter(moshi4);
          // The first converter fills the first three slots; the other three slots each get their
          // own converter.
          return new DefaultConverterProvider(moshiConverter, moshiConverter, moshiConverter, moshiConverter2, moshiConverter3, moshiConverter4);
        }
    }
  }
}
