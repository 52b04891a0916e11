/*
 * Supplies a TelxReceiver from TelxModule, built from the Application, an initialize-data
 * provider, an exception handler and a MarketingPrivacy value. The factory keeps a provider for
 * each of the four. get() resolves them and passes them to the static provideWatchSdkReceiver,
 * which calls the module and throws NullPointerException on a null receiver.
 */
package com.solrotix.fantasy.application.injection;

import android.app.Application;

import com.evtetec.telx.TelxReceiver;
import com.evtetec.telx.watchsdk.MarketingPrivacy;
import com.evtetec.telx.watchsdk.NielsenInitializeDataProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TelxModule_ProvideWatchSdkReceiverFactory implements Factory<TelxReceiver> {
    private final TelxModule module;
    private final Provider<Application> applicationProvider;
    private final Provider<NielsenInitializeDataProvider> nielsenDataProvider;
    /**
     * A Kotlin Function1 from Throwable to Unit, so from Java its invoke returns Unit rather than
     * void.
     */
    private final Provider<Function1<Throwable, Unit>> exceptionHandlerProvider;
    private final Provider<MarketingPrivacy> marketingPrivacyProvider;

    /**
     * The four providers are matched by position to the application, initialize-data,
     * exception-handler and privacy fields; their generic types all differ, so passing them in the
     * wrong order fails to compile.
     */
    public TelxModule_ProvideWatchSdkReceiverFactory(TelxModule telxModule, Provider<Application> provider, Provider<NielsenInitializeDataProvider> provider2, Provider<Function1<Throwable, Unit>> provider3, Provider<MarketingPrivacy> provider4) {
        this.module = telxModule;
        this.applicationProvider = provider;
        this.nielsenDataProvider = provider2;
        this.exceptionHandlerProvider = provider3;
        this.marketingPrivacyProvider = provider4;
    }

    public static TelxModule_ProvideWatchSdkReceiverFactory create(TelxModule telxModule, Provider<Application> provider, Provider<NielsenInitializeDataProvider> provider2, Provider<Function1<Throwable, Unit>> provider3, Provider<MarketingPrivacy> provider4) {
        return new TelxModule_ProvideWatchSdkReceiverFactory(telxModule, provider, provider2, provider3, provider4);
    }

    /**
     * function1 is the exception handler that is passed through to the module. The module result
     * passes through Preconditions.checkNotNullFromProvides before it is returned.
     */
    public static TelxReceiver provideWatchSdkReceiver(TelxModule telxModule, Application application, NielsenInitializeDataProvider nielsenInitializeDataProvider, Function1<Throwable, Unit> function1, MarketingPrivacy marketingPrivacy) {
        TelxReceiver provideWatchSdkReceiver = telxModule.provideWatchSdkReceiver(application, nielsenInitializeDataProvider, function1, marketingPrivacy);
        Preconditions.checkNotNullFromProvides(provideWatchSdkReceiver);
        return provideWatchSdkReceiver;
    }

    @Override
    public TelxReceiver get() {
        // Providers are asked left to right; a failure in one skips the rest, and the module is
        // not called.
        return provideWatchSdkReceiver(this.module, this.applicationProvider.get(), this.nielsenDataProvider.get(), this.exceptionHandlerProvider.get(), this.marketingPrivacyProvider.get());
    }
}
