/*
 * Function1 that holds one target and a variant and routes invoke to one of five bodies. Each body
 * casts the target and the argument to the types it needs. Variants 0 to 3 call static helpers on
 * MarketingPrivacyService, OnboardingResultFactory, DefaultEventEdgeConnectionManager and
 * DefaultSocketClient and return their results. Any other variant works on a
 * CuentoConfigRepository and returns Unit.
 */
package com.evtetec.marketingprivacy;

import com.evtetec.marketingprivacy.profile.ProfileUpdate;
import com.evtetec.mydisney.OneIdEvent;
import com.evtetec.mydisney.viewmodel.OnboardingResultFactory;
import com.jalnovo.sdk.internal.eventedge.DefaultEventEdgeConnectionManager;
import com.jalnovo.sdk.internal.eventedge.HttpConnectionSuspendedState;
import com.jalnovo.sdk.internal.service.TransactionResult;
import com.jalnovo.sdk.internal.sockets.DefaultSocketClient;
import com.melrolio.fantasyservice.cuentoconfig.CuentoConfigRepository;
import com.melrolio.fantasyservice.cuentoconfig.model.CuentoConfigResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MarketingPrivacyMultiFunction implements Function1 {
    // Selects which function body invoke runs
    public final int variant;
    /**
     * Cast to a different class for each variant, so the object passed at construction must suit
     * the variant; construction itself checks nothing.
     */
    public final Object target;

    public MarketingPrivacyMultiFunction(Object obj, int variant) {
        this.variant = variant;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                return MarketingPrivacyService.createProfileInitCompletable((MarketingPrivacyService) this.target, (ProfileUpdate) obj);
            case 1:
                return OnboardingResultFactory.mapRegistrationEvent((OnboardingResultFactory) this.target, (OneIdEvent) obj);
            case 2:
                return DefaultEventEdgeConnectionManager.tryUpgradeFromHttp((DefaultEventEdgeConnectionManager) this.target, (HttpConnectionSuspendedState) obj);
            case 3:
                return DefaultSocketClient.reconnectAfterAuth((DefaultSocketClient) this.target, (TransactionResult) obj);
            default:
                // The two getClass calls throw NullPointerException when the response or the
                // repository is null. Otherwise no field of either is read, and the result is
                // always Unit.
                CuentoConfigRepository cuentoConfigRepository = (CuentoConfigRepository) this.target;
                ((CuentoConfigResponse) obj).getClass();
                cuentoConfigRepository.getClass();
                return Unit.INSTANCE;
        }
    }
}
