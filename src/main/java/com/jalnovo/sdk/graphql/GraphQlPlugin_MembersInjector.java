package com.jalnovo.sdk.graphql;

import com.jalnovo.sdk.content.GraphQlConverterProvider;
import com.jalnovo.sdk.internal.graphql.adapters.CustomScalarTypeAdapterProvider;

import dagger.MembersInjector;

public final class GraphQlPlugin_MembersInjector implements MembersInjector<GraphQlPlugin> {
  /**
   * The field is written directly, so GraphQlPlugin's api, converterProvider and
   * scalarTypeProvider must stay visible to this package. No null check is made.
   */
  public static void injectApi(GraphQlPlugin instance, GraphQlApi api) {
    instance.api = api;
  }

  public static void injectConverterProvider(GraphQlPlugin instance,
      GraphQlConverterProvider converterProvider) {
    instance.converterProvider = converterProvider;
  }

  public static void injectScalarTypeProvider(GraphQlPlugin instance,
      CustomScalarTypeAdapterProvider scalarTypeProvider) {
    instance.scalarTypeProvider = scalarTypeProvider;
  }
}
