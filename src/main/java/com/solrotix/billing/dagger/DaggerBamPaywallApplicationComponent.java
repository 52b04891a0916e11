/*
 * Builds the older paywall's object graph from an ApplicationModule: the builder requires a
 * module, and the component then asks that module for each object. The session is created lazily
 * and shared, session info wraps that same session, and each paywall repository request makes a
 * new repository.
 */
package com.solrotix.billing.dagger;

import com.jalnovo.sdk.Session;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import unnamed.BamSessionInfo;
import unnamed.PaywallRepository;

public final class DaggerBamPaywallApplicationComponent implements BamPaywallApplicationComponent {
  private final ApplicationModule applicationModule;

  private final Provider<Session> sessionProvider;

  private DaggerBamPaywallApplicationComponent(ApplicationModule applicationModule) {
    this.applicationModule = applicationModule;
    // DoubleCheck makes the first get() call provideSession and caches the result, so the
    // session's builder runs at most once per component.
    this.sessionProvider = DoubleCheck.provider(new Provider<Session>() {
      @Override
      public Session get() {
        return applicationModule.provideSession();
      }
    });
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public Session getSession() {
    return sessionProvider.get();
  }

  @Override
  public BamSessionInfo getSessionInfo() {
    return applicationModule.provideSessionInfo(sessionProvider.get());
  }

  @Override
  public PaywallRepository getPaywallRepository() {
    return applicationModule.providePaywallRepository();
  }

  public static final class Builder {
    private ApplicationModule applicationModule;

    private Builder() {
    }

    public Builder applicationModule(ApplicationModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    public BamPaywallApplicationComponent build() {
      // Fails if applicationModule was never set, since the module has no default.
      Preconditions.checkBuilderRequirement(applicationModule, ApplicationModule.class);
      return new DaggerBamPaywallApplicationComponent(applicationModule);
    }
  }
}
