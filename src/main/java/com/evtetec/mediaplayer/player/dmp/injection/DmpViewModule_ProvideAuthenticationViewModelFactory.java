/*
 * Builds the AiringAuthViewModel through DmpViewModule.provideAuthenticationViewModel from a
 * Fragment, an AuthenticationFactory and a MediaPlayerViewModel. get() resolves those three from
 * its Providers on every call, in that order, and the module's result is null-checked before it is
 * returned. create stores the module and Providers, while the static
 * provideAuthenticationViewModel serves callers that already hold the three values.
 */
package com.evtetec.mediaplayer.player.dmp.injection;

import androidx.fragment.app.Fragment;

import com.solrotix.disney.media.player.features.authentication.AiringAuthViewModel;
import com.solrotix.disney.media.player.features.authentication.AuthenticationFactory;
import com.solrotix.disney.media.player.viewmodel.MediaPlayerViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DmpViewModule_ProvideAuthenticationViewModelFactory implements Factory<AiringAuthViewModel> {
  private final DmpViewModule module;

  private final Provider<Fragment> fragmentProvider;

  /**
   * Typed AuthenticationFactory despite the view model factory name; its value becomes the
   * module's second argument.
   */
  private final Provider<AuthenticationFactory> authenticationViewModelFactoryProvider;

  private final Provider<MediaPlayerViewModel> playerEventsProvider;

  private DmpViewModule_ProvideAuthenticationViewModelFactory(DmpViewModule module,
      Provider<Fragment> fragmentProvider,
      Provider<AuthenticationFactory> authenticationViewModelFactoryProvider,
      Provider<MediaPlayerViewModel> playerEventsProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.authenticationViewModelFactoryProvider = authenticationViewModelFactoryProvider;
    this.playerEventsProvider = playerEventsProvider;
  }

  /**
   * Nothing is cached, so two get() calls mean two calls to each of the three Providers and two
   * module calls; whether the module hands back the same view model each time is up to the module.
   */
  @Override
  public AiringAuthViewModel get() {
    return provideAuthenticationViewModel(module, fragmentProvider.get(), authenticationViewModelFactoryProvider.get(), playerEventsProvider.get());
  }

  public static DmpViewModule_ProvideAuthenticationViewModelFactory create(DmpViewModule module,
      Provider<Fragment> fragmentProvider,
      Provider<AuthenticationFactory> authenticationViewModelFactoryProvider,
      Provider<MediaPlayerViewModel> playerEventsProvider) {
    return new DmpViewModule_ProvideAuthenticationViewModelFactory(module, fragmentProvider, authenticationViewModelFactoryProvider, playerEventsProvider);
  }

  public static AiringAuthViewModel provideAuthenticationViewModel(DmpViewModule instance,
      Fragment fragment, AuthenticationFactory authenticationViewModelFactory,
      MediaPlayerViewModel playerEvents) {
    AiringAuthViewModel viewModel = instance.provideAuthenticationViewModel(fragment, authenticationViewModelFactory, playerEvents);
    Preconditions.checkNotNullFromProvides(viewModel);
    return viewModel;
  }
}
