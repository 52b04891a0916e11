/*
 * Builds an AdobeTelxSession for Dagger by resolving thirteen dependencies from Providers and
 * passing them, with the TelxSessionModule, to the module's own provideAdobeTelxSession. The
 * constructor and create only store the module and the Providers, so nothing is resolved until
 * get() runs. get() resolves each Provider in parameter order and delegates to the static
 * provideAdobeTelxSession, which can also be called directly with values already resolved. How the
 * session is wired together is decided entirely by the module; this class only gathers and
 * forwards the arguments.
 */
package com.solrotix.fantasy.application.injection.telx;

import android.app.Application;

import com.evtetec.DarkModeService;
import com.evtetec.common.DeviceInfo;
import com.evtetec.courier.Courier;
import com.evtetec.helper.app.StringHelper;
import com.evtetec.mediaplayer.cast.ChromecastService;
import com.evtetec.mediaplayer.player.telx.AdobeTelxSession;
import com.evtetec.mydisney.OneIdService;
import com.evtetec.telx.watchsdk.MarketingPrivacy;
import com.solrotix.billing.BaseUserEntitlementManager;
import com.solrotix.watch.sdk.WatchSdkService;
import com.solrotix.watchespn.sdk.DataPrivacyComplianceProvider;
import com.solrotix.watchespn.sdk.VODUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TelxSessionModule_ProvideAdobeTelxSessionFactory implements Factory<AdobeTelxSession> {
    private final Provider<Application> applicationProvider;
    private final Provider<BaseUserEntitlementManager> baseUserEntitlementManagerProvider;
    private final Provider<ChromecastService> chromecastServiceProvider;
    private final Provider<Courier> courierProvider;
    private final Provider<DarkModeService> darkModeServiceProvider;
    private final Provider<DataPrivacyComplianceProvider> dataPrivacyComplianceProvider;
    /**
     * The only plain String dependency; it is forwarded as the dssPlayerVersion argument.
     */
    private final Provider<String> dssPlayerVersionProvider;
    private final Provider<DeviceInfo> deviceInfoProvider;
    private final Provider<MarketingPrivacy> marketingPrivacyProvider;
    /**
     * Held directly rather than through a Provider, because the static method needs the module
     * instance itself to call provideAdobeTelxSession on.
     */
    private final TelxSessionModule module;
    private final Provider<OneIdService> oneIdServiceProvider;
    private final Provider<StringHelper> stringHelperProvider;
    private final Provider<VODUtils> vodUtilsProvider;
    private final Provider<WatchSdkService> watchSdkServiceProvider;

    /**
     * Field declaration order is irrelevant, but this parameter order is the one create and the
     * static method share. Providers must be passed in this order, since get() resolves and
     * forwards them in the same sequence.
     */
    public TelxSessionModule_ProvideAdobeTelxSessionFactory(TelxSessionModule telxSessionModule, Provider<Application> applicationProvider, Provider<WatchSdkService> watchSdkServiceProvider, Provider<ChromecastService> chromecastServiceProvider, Provider<StringHelper> stringHelperProvider, Provider<OneIdService> oneIdServiceProvider, Provider<BaseUserEntitlementManager> baseUserEntitlementManagerProvider, Provider<DeviceInfo> deviceInfoProvider, Provider<Courier> courierProvider, Provider<String> dssPlayerVersionProvider, Provider<DarkModeService> darkModeServiceProvider, Provider<DataPrivacyComplianceProvider> dataPrivacyComplianceProvider, Provider<MarketingPrivacy> marketingPrivacyProvider, Provider<VODUtils> vodUtilsProvider) {
        this.module = telxSessionModule;
        this.applicationProvider = applicationProvider;
        this.watchSdkServiceProvider = watchSdkServiceProvider;
        this.chromecastServiceProvider = chromecastServiceProvider;
        this.stringHelperProvider = stringHelperProvider;
        this.oneIdServiceProvider = oneIdServiceProvider;
        this.baseUserEntitlementManagerProvider = baseUserEntitlementManagerProvider;
        this.deviceInfoProvider = deviceInfoProvider;
        this.courierProvider = courierProvider;
        this.dssPlayerVersionProvider = dssPlayerVersionProvider;
        this.darkModeServiceProvider = darkModeServiceProvider;
        this.dataPrivacyComplianceProvider = dataPrivacyComplianceProvider;
        this.marketingPrivacyProvider = marketingPrivacyProvider;
        this.vodUtilsProvider = vodUtilsProvider;
    }

    /**
     * Static counterpart of the constructor with an identical parameter list. No argument is
     * checked, so a null Provider only surfaces as a NullPointerException when get() calls it.
     */
    public static TelxSessionModule_ProvideAdobeTelxSessionFactory create(TelxSessionModule telxSessionModule, Provider<Application> applicationProvider, Provider<WatchSdkService> watchSdkServiceProvider, Provider<ChromecastService> chromecastServiceProvider, Provider<StringHelper> stringHelperProvider, Provider<OneIdService> oneIdServiceProvider, Provider<BaseUserEntitlementManager> baseUserEntitlementManagerProvider, Provider<DeviceInfo> deviceInfoProvider, Provider<Courier> courierProvider, Provider<String> dssPlayerVersionProvider, Provider<DarkModeService> darkModeServiceProvider, Provider<DataPrivacyComplianceProvider> dataPrivacyComplianceProvider, Provider<MarketingPrivacy> marketingPrivacyProvider, Provider<VODUtils> vodUtilsProvider) {
        return new TelxSessionModule_ProvideAdobeTelxSessionFactory(telxSessionModule, applicationProvider, watchSdkServiceProvider, chromecastServiceProvider, stringHelperProvider, oneIdServiceProvider, baseUserEntitlementManagerProvider, deviceInfoProvider, courierProvider, dssPlayerVersionProvider, darkModeServiceProvider, dataPrivacyComplianceProvider, marketingPrivacyProvider, vodUtilsProvider);
    }

    /**
     * Entry point for already-resolved values: all thirteen arguments go to the module unchanged
     * and in the same order.
     */
    public static AdobeTelxSession provideAdobeTelxSession(TelxSessionModule telxSessionModule, Application application, WatchSdkService watchSdkService, ChromecastService chromecastService, StringHelper stringHelper, OneIdService oneIdService, BaseUserEntitlementManager baseUserEntitlementManager, DeviceInfo deviceInfo, Courier courier, String dssPlayerVersion, DarkModeService darkModeService, DataPrivacyComplianceProvider dataPrivacyComplianceProvider, MarketingPrivacy marketingPrivacy, VODUtils vodUtils) {
        AdobeTelxSession provideAdobeTelxSession = telxSessionModule.provideAdobeTelxSession(application, watchSdkService, chromecastService, stringHelper, oneIdService, baseUserEntitlementManager, deviceInfo, courier, dssPlayerVersion, darkModeService, dataPrivacyComplianceProvider, marketingPrivacy, vodUtils);
        // Every session built here passes through Preconditions.checkNotNullFromProvides before any
        // caller receives it.
        Preconditions.checkNotNullFromProvides(provideAdobeTelxSession);
        return provideAdobeTelxSession;
    }

    @Override
    public AdobeTelxSession get() {
        // Each call resolves all thirteen Providers anew and goes through the module again; this
        // factory holds no instance of its own. Whether repeated calls yield the same session
        // therefore depends only on the Providers and the module.
        return provideAdobeTelxSession(this.module, this.applicationProvider.get(), this.watchSdkServiceProvider.get(), this.chromecastServiceProvider.get(), this.stringHelperProvider.get(), this.oneIdServiceProvider.get(), this.baseUserEntitlementManagerProvider.get(), this.deviceInfoProvider.get(), this.courierProvider.get(), this.dssPlayerVersionProvider.get(), this.darkModeServiceProvider.get(), this.dataPrivacyComplianceProvider.get(), this.marketingPrivacyProvider.get(), this.vodUtilsProvider.get());
    }
}
