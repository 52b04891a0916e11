/*
 * Assembles the OneIdService from the session, guest and onboarding repositories, a CookieService
 * and a Courier. Each comes from its own provider when get() runs, in that order, and all five go
 * to module.provideOneIdService. The result is null-checked before it is returned. The factory
 * stores only the module and the providers, so each call gathers its arguments afresh.
 */
package com.solrotix.fantasy.application.injection;

import com.evtetec.CookieService;
import com.evtetec.courier.Courier;
import com.solrotix.onboarding.OneIdService;

import javax.inject.Provider;

import unnamed.Factory;
import unnamed.OneIdGuestRepository;
import unnamed.OneIdSessionRepository;
import unnamed.OnboardingRepository;
import unnamed.Preconditions;

public final class FantasyServiceModule_ProvideOneIdServiceFactory implements Factory<OneIdService> {
  public final FantasyServiceModule module;

  public final Provider<OneIdSessionRepository> oneIdSessionRepositoryProvider;

  public final Provider<OneIdGuestRepository> oneIdGuestRepositoryProvider;

  public final Provider<OnboardingRepository> onboardingRepositoryProvider;

  public final Provider<CookieService> cookieServiceProvider;

  public final Provider<Courier> rootCourierProvider;

  public FantasyServiceModule_ProvideOneIdServiceFactory(FantasyServiceModule module,
      Provider<OneIdSessionRepository> oneIdSessionRepositoryProvider,
      Provider<OneIdGuestRepository> oneIdGuestRepositoryProvider,
      Provider<OnboardingRepository> onboardingRepositoryProvider,
      Provider<CookieService> cookieServiceProvider, Provider<Courier> rootCourierProvider) {
    // The constructor only stores its arguments and never calls a provider; no dependency is
    // requested until get().
    this.module = module;
    this.oneIdSessionRepositoryProvider = oneIdSessionRepositoryProvider;
    this.oneIdGuestRepositoryProvider = oneIdGuestRepositoryProvider;
    this.onboardingRepositoryProvider = onboardingRepositoryProvider;
    this.cookieServiceProvider = cookieServiceProvider;
    this.rootCourierProvider = rootCourierProvider;
  }

  @Override
  public OneIdService get() {
    // Arguments are evaluated left to right, so if one provider throws, the providers after it are
    // never asked.
    OneIdService provided = module.provideOneIdService(oneIdSessionRepositoryProvider.get(), oneIdGuestRepositoryProvider.get(), onboardingRepositoryProvider.get(), cookieServiceProvider.get(), rootCourierProvider.get());
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }
}
