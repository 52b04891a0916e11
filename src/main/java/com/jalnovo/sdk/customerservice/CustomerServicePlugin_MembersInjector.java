/*
 * Sets a CustomerServicePlugin's api field from a CustomerServiceApi provider; create builds the
 * injector, and injectMembers calls injectApi.
 */
package com.jalnovo.sdk.customerservice;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CustomerServicePlugin_MembersInjector implements MembersInjector<CustomerServicePlugin> {
  private final Provider<CustomerServiceApi> apiProvider;

  public CustomerServicePlugin_MembersInjector(Provider<CustomerServiceApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  public static MembersInjector<CustomerServicePlugin> create(
      Provider<CustomerServiceApi> apiProvider) {
    return new CustomerServicePlugin_MembersInjector(apiProvider);
  }

  @Override
  public void injectMembers(CustomerServicePlugin instance) {
    // The provider is asked again on each injection, so its binding decides whether plugins share
    // one api.
    injectApi(instance, apiProvider.get());
  }

  /**
   * Assigns the field directly, so api must stay accessible from this package.
   */
  public static void injectApi(CustomerServicePlugin instance, CustomerServiceApi api) {
    instance.api = api;
  }
}
