/*
 * Dagger factory for AccountHoldViewStateFactory, which needs no dependencies. create() returns
 * the single factory held in InstanceHolder, which Java creates on first access to that holder
 * class, while get() still constructs a new AccountHoldViewStateFactory on each call.
 */
package com.evtetec.paywall.accounthold.viewModel;

import dagger.internal.Factory;

public final class AccountHoldViewStateFactory_Factory implements Factory<AccountHoldViewStateFactory> {
    @Override
    public AccountHoldViewStateFactory get() {
        return newInstance();
    }

    public static AccountHoldViewStateFactory_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static AccountHoldViewStateFactory newInstance() {
        return new AccountHoldViewStateFactory();
    }

    public static final class InstanceHolder {
        static final AccountHoldViewStateFactory_Factory INSTANCE = new AccountHoldViewStateFactory_Factory();

        private InstanceHolder() {}
    }
}
