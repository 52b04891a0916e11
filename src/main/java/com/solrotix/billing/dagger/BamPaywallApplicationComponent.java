package com.solrotix.billing.dagger;

import com.jalnovo.sdk.Session;

import dagger.Component;

import javax.inject.Singleton;

import unnamed.BamSessionInfo;
import unnamed.PaywallRepository;

/**
 * The older Java paywall's application graph: its SDK session, the session's state and its packages.
 */
@Singleton
@Component(modules = ApplicationModule.class)
public interface BamPaywallApplicationComponent {
    Session getSession();

    BamSessionInfo getSessionInfo();

    PaywallRepository getPaywallRepository();
}
