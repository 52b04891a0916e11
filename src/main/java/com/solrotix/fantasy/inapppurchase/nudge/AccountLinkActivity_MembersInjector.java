/*
 * Sets the presenter field of an AccountLinkActivity. injectMembers resolves the Provider once per
 * call and passes the result to the static injectAccountLinkPresenter, which can also be called on
 * its own with a ready presenter.
 */
package com.solrotix.fantasy.inapppurchase.nudge;

import dagger.MembersInjector;

import dagger.internal.Provider;

/**
 * Injects AccountLinkActivity's presenter, as Dagger generates it for the activity's @Inject field.
 */
public final class AccountLinkActivity_MembersInjector implements MembersInjector<AccountLinkActivity> {
  private final Provider<AccountLinkPresenter> accountLinkPresenterProvider;

  public AccountLinkActivity_MembersInjector(Provider<AccountLinkPresenter> accountLinkPresenterProvider) {
    this.accountLinkPresenterProvider = accountLinkPresenterProvider;
  }

  public static MembersInjector<AccountLinkActivity> create(Provider<AccountLinkPresenter> accountLinkPresenterProvider) {
    return new AccountLinkActivity_MembersInjector(accountLinkPresenterProvider);
  }

  @Override
  public void injectMembers(AccountLinkActivity instance) {
    injectAccountLinkPresenter(instance, accountLinkPresenterProvider.get());
  }

  public static void injectAccountLinkPresenter(AccountLinkActivity instance, AccountLinkPresenter accountLinkPresenter) {
    // Assigns the lateinit field directly; until some injection sets it, the activity's first read
    // of accountLinkPresenter throws UninitializedPropertyAccessException.
    instance.accountLinkPresenter = accountLinkPresenter;
  }
}
