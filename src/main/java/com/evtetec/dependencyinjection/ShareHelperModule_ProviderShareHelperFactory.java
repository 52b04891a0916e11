/*
 * Supplies ShareHelper objects that need an ActivityHelper, a StringHelper and a Courier, each
 * drawn from its own provider when a helper is requested. get resolves them in that order and
 * passes them to ShareHelperModule.providerShareHelper, whose result is checked for null. All
 * three bindings must be resolvable at request time, not at construction. The factory keeps only
 * the module and the providers, so each get makes new provider calls and a new module call.
 */
package com.evtetec.dependencyinjection;

import com.evtetec.courier.Courier;
import com.evtetec.helper.activity.ActivityHelper;
import com.evtetec.helper.activity.ShareHelper;
import com.evtetec.helper.app.StringHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ShareHelperModule_ProviderShareHelperFactory implements Factory<ShareHelper> {
  private final ShareHelperModule module;

  private final Provider<ActivityHelper> activityHelperProvider;

  private final Provider<StringHelper> stringHelperProvider;

  private final Provider<Courier> courierProvider;

  /**
   * The constructor only stores references; no provider is called until get.
   */
  private ShareHelperModule_ProviderShareHelperFactory(ShareHelperModule module,
      Provider<ActivityHelper> activityHelperProvider,
      Provider<StringHelper> stringHelperProvider, Provider<Courier> courierProvider) {
    this.module = module;
    this.activityHelperProvider = activityHelperProvider;
    this.stringHelperProvider = stringHelperProvider;
    this.courierProvider = courierProvider;
  }

  @Override
  public ShareHelper get() {
    // The providers run left to right, activity helper, then string helper, then courier, so a
    // failure in an earlier one stops the later ones from running.
    return providerShareHelper(module, activityHelperProvider.get(), stringHelperProvider.get(), courierProvider.get());
  }

  public static ShareHelperModule_ProviderShareHelperFactory create(ShareHelperModule module,
      Provider<ActivityHelper> activityHelperProvider,
      Provider<StringHelper> stringHelperProvider, Provider<Courier> courierProvider) {
    return new ShareHelperModule_ProviderShareHelperFactory(module, activityHelperProvider, stringHelperProvider, courierProvider);
  }

  /**
   * Static form for inlined bindings; the result goes through
   * Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static ShareHelper providerShareHelper(ShareHelperModule instance,
      ActivityHelper activityHelper, StringHelper stringHelper, Courier courier) {
    ShareHelper helper = instance.providerShareHelper(activityHelper, stringHelper, courier);
    // Throws if the module returns null, so a ShareHelper is never injected as null.
    Preconditions.checkNotNullFromProvides(helper);
    return helper;
  }
}
