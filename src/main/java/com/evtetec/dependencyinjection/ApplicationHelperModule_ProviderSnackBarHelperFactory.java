/*
 * Supplies SnackBarHelper objects that depend on a StringHelper rather than on the Application.
 * The StringHelper comes from its own provider each time get runs, so that binding must be
 * resolvable whenever a SnackBarHelper is requested. The module builds the helper and a null
 * result is rejected. Nothing is stored between calls.
 */
package com.evtetec.dependencyinjection;

import com.evtetec.helper.app.SnackBarHelper;
import com.evtetec.helper.app.StringHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ApplicationHelperModule_ProviderSnackBarHelperFactory implements Factory<SnackBarHelper> {
  private final ApplicationHelperModule module;

  private final Provider<StringHelper> stringHelperProvider;

  private ApplicationHelperModule_ProviderSnackBarHelperFactory(ApplicationHelperModule module,
      Provider<StringHelper> stringHelperProvider) {
    this.module = module;
    this.stringHelperProvider = stringHelperProvider;
  }

  @Override
  public SnackBarHelper get() {
    // stringHelperProvider.get runs on every request, so whether the same StringHelper is reused
    // depends on that provider, not on this class.
    return providerSnackBarHelper(module, stringHelperProvider.get());
  }

  public static ApplicationHelperModule_ProviderSnackBarHelperFactory create(
      ApplicationHelperModule module, Provider<StringHelper> stringHelperProvider) {
    return new ApplicationHelperModule_ProviderSnackBarHelperFactory(module, stringHelperProvider);
  }

  /**
   * Static form for inlined bindings; the module's result goes through
   * Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static SnackBarHelper providerSnackBarHelper(ApplicationHelperModule instance,
      StringHelper stringHelper) {
    SnackBarHelper helper = instance.providerSnackBarHelper(stringHelper);
    // A null helper stops here with an exception rather than being passed on.
    Preconditions.checkNotNullFromProvides(helper);
    return helper;
  }
}
