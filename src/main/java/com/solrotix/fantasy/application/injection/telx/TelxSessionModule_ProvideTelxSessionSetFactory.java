/*
 * Supplies a Set<TelxSession> to Dagger by passing an AdobeTelxSession, resolved from its
 * Provider, to TelxSessionModule. get() resolves that session on every call and delegates to the
 * static provideTelxSessionSet. Building the set therefore always builds or fetches an
 * AdobeTelxSession first, through whatever binding backs adobeTelxSessionProvider.
 */
package com.solrotix.fantasy.application.injection.telx;

import com.evtetec.mediaplayer.player.telx.AdobeTelxSession;
import com.evtetec.telx.TelxSession;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Set;

import javax.inject.Provider;

public final class TelxSessionModule_ProvideTelxSessionSetFactory implements Factory<Set<TelxSession>> {
    /**
     * Resolved only inside get(), not at construction, so constructing this factory never triggers
     * building the Adobe session.
     */
    private final Provider<AdobeTelxSession> adobeTelxSessionProvider;
    private final TelxSessionModule module;

    public TelxSessionModule_ProvideTelxSessionSetFactory(TelxSessionModule telxSessionModule, Provider<AdobeTelxSession> provider) {
        this.module = telxSessionModule;
        this.adobeTelxSessionProvider = provider;
    }

    public static TelxSessionModule_ProvideTelxSessionSetFactory create(TelxSessionModule telxSessionModule, Provider<AdobeTelxSession> provider) {
        return new TelxSessionModule_ProvideTelxSessionSetFactory(telxSessionModule, provider);
    }

    /**
     * The set's contents are decided entirely by the module; this method only forwards the call
     * and passes the result through Preconditions.checkNotNullFromProvides.
     */
    public static Set<TelxSession> provideTelxSessionSet(TelxSessionModule telxSessionModule, AdobeTelxSession adobeTelxSession) {
        Set<TelxSession> provideTelxSessionSet = telxSessionModule.provideTelxSessionSet(adobeTelxSession);
        Preconditions.checkNotNullFromProvides(provideTelxSessionSet);
        return provideTelxSessionSet;
    }

    @Override
    public Set<TelxSession> get() {
        // The Adobe session is resolved before the module is called, so any failure while building
        // it surfaces here before the set is made.
        return provideTelxSessionSet(this.module, this.adobeTelxSessionProvider.get());
    }
}
