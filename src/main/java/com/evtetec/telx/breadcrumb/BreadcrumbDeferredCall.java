/*
 * A deferred action that holds three objects and a variant and runs later through invoke. Variant
 * 0 forwards a String and a Map from a BreadcrumbReceiver to its delegate. Any other variant picks
 * an auth flow: the injector's V2 provider when that flag is set, otherwise an SdkAdobeAuthFlow
 * built only if a non-blank software statement can be read, and null in every remaining case.
 */
package com.evtetec.telx.breadcrumb;

import com.solrotix.auth.adobe.SdkAdobeAuthFlow;
import com.solrotix.auth.adobe.core.ProviderUrlProvider;
import com.solrotix.auth.adobe.core.repository.AdobePassRepository;
import com.solrotix.auth.adobe.injection.AdobeAuthInjector;
import com.solrotix.auth.adobe.sdk.AdobeAuthManager;
import com.solrotix.logging.LogTagKt;

import java.util.Map;

import kotlin.Unit;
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
                // BreadcrumbReceiver.putAttributesToSignpost's queued action: hands the attributes on to its delegate
                ((BreadcrumbReceiver) this.primary).getDelegate().putAttributesToSignpost((String) this.second, (Map) this.third);
                return Unit.INSTANCE;
            default:
                AdobeAuthInjector adobeAuthInjector = (AdobeAuthInjector) this.primary;
                ProviderUrlProvider providerUrlProvider = (ProviderUrlProvider) this.second;
                AdobePassRepository rokuRepository = (AdobePassRepository) this.third;
                // The V2 flag wins outright, and the software statement is not read at all in that
                // case.
                if (adobeAuthInjector.getEnableV2Flow()) {
                    LogTagKt.makeLogTag(adobeAuthInjector);
                    return adobeAuthInjector.getV2AdobeAuthFlowProvider().get();
                }
                // Result of reading the software statement: the value itself, or null with the failure kept
                String softwareStatement = null;
                Throwable failure = null;
                try {
                    // Any throw is caught, so a failed read falls through to the null result
                    // instead of propagating. The failure only triggers a makeLogTag call and is
                    // otherwise discarded.
                    softwareStatement = adobeAuthInjector.getAuthorizationConfigRepository().getAdobePassSoftwareStatement();
                } catch (Throwable th) {
                    failure = th;
                }
                if (failure != null) {
                    LogTagKt.makeLogTag(adobeAuthInjector);
                }
                // For example, an empty string or a statement of only spaces counts as blank, so
                // the method returns null, just as it does when the read threw.
                if (softwareStatement != null && !StringsKt.isBlank(softwareStatement)) {
                    LogTagKt.makeLogTag(adobeAuthInjector);
                    // The injector's authorization config repository, dispatchers and coroutine
                    // scope are shared by both the inner AdobeAuthManager and the outer
                    // SdkAdobeAuthFlow.
                    return new SdkAdobeAuthFlow(new AdobeAuthManager(adobeAuthInjector.getContext(), adobeAuthInjector.getAuthorizationConfigRepository(), adobeAuthInjector.getCoroutineScope(), adobeAuthInjector.getAppCoroutineDispatchers(), adobeAuthInjector.getObservabilityListener()), providerUrlProvider, adobeAuthInjector.getAuthorizationConfigRepository(), rokuRepository, adobeAuthInjector.getAppCoroutineDispatchers(), adobeAuthInjector.getCoroutineScope());
                }
                LogTagKt.makeLogTag(adobeAuthInjector);
                // Callers of this variant receive null whenever the V2 flag is off and no usable
                // statement was read.
                return null;
        }
    }
}
