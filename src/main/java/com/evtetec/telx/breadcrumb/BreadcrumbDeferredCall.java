package com.evtetec.telx.breadcrumb;

import com.solrotix.auth.adobe.SdkAdobeAuthFlow;
import com.solrotix.auth.adobe.core.ProviderUrlProvider;
import com.solrotix.auth.adobe.core.repository.AdobePassRepository;
import com.solrotix.auth.adobe.injection.AdobeAuthInjector;
import com.solrotix.auth.adobe.sdk.AdobeAuthManager;
import com.solrotix.logging.LogTag;

import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

public final class BreadcrumbDeferredCall implements Function0 {
    public final int variant;
    public final Object primary;
    public final Object second;
    public final Object third;

    public BreadcrumbDeferredCall(Object obj, Object obj2, Object obj3, int i) {
        this.variant = i;
        this.primary = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return BreadcrumbReceiver.forwardPutAttributesToSignpost((BreadcrumbReceiver) this.primary, (String) this.second, (Map) this.third);
            default:
                AdobeAuthInjector adobeAuthInjector = (AdobeAuthInjector) this.primary;
                ProviderUrlProvider providerUrlProvider = (ProviderUrlProvider) this.second;
                AdobePassRepository rokuRepository = (AdobePassRepository) this.third;
                if (adobeAuthInjector.enableV2Flow) {
                    LogTag.makeLogTag(adobeAuthInjector);
                    return adobeAuthInjector.v2AdobeAuthFlowProvider.get();
                }
                // Result of reading the software statement: the value itself, or null with the failure kept
                String softwareStatement = null;
                Throwable failure = null;
                try {
                    softwareStatement = adobeAuthInjector.authorizationConfigRepository.getAdobePassSoftwareStatement();
                } catch (Throwable th) {
                    failure = th;
                }
                if (failure != null) {
                    LogTag.makeLogTag(adobeAuthInjector);
                }
                if (softwareStatement != null && !StringsKt.isBlank(softwareStatement)) {
                    LogTag.makeLogTag(adobeAuthInjector);
                    return new SdkAdobeAuthFlow(new AdobeAuthManager(adobeAuthInjector.context, adobeAuthInjector.authorizationConfigRepository, adobeAuthInjector.coroutineScope, adobeAuthInjector.appCoroutineDispatchers, adobeAuthInjector.observabilityListener), providerUrlProvider, adobeAuthInjector.authorizationConfigRepository, rokuRepository, adobeAuthInjector.appCoroutineDispatchers, adobeAuthInjector.coroutineScope);
                }
                LogTag.makeLogTag(adobeAuthInjector);
                return null;
        }
    }
}
