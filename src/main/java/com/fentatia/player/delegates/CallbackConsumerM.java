/*
 * Consumer over a stored Function1 with three routes chosen by the constructor's selector. Each
 * route passes the function, cast to the type its helper takes, before the value:
 * OpenMeasurementDelegate.acceptSkipAd, MarketingPrivacyService.acceptSettingsResult or
 * DefaultSessionApi.acceptSessionEvent.
 */
package com.fentatia.player.delegates;

import com.fentatia.player.ads.InsertionStatePredicate;
import com.evtetec.dmp.sgai.SgaiBeaconFunction;
import com.evtetec.marketingprivacy.MarketingPrivacyService;
import com.jalnovo.sdk.session.DefaultSessionApi;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class CallbackConsumerM implements Consumer {
    public final int selector;
    public final Function1 target;

    public CallbackConsumerM(Function1 function1, int i) {
        this.selector = i;
        this.target = function1;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.selector) {
            case 0:
                OpenMeasurementDelegate.acceptSkipAd((androidx.compose.foundation.text.w) this.target, obj);
                return;
            case 1:
                // Selector 1 needs an SgaiBeaconFunction target.
                MarketingPrivacyService.acceptSettingsResult((SgaiBeaconFunction) this.target, obj);
                return;
            // The default needs an InsertionStatePredicate target; a Function1 of another class
            // throws ClassCastException when the first value arrives.
            default:
                DefaultSessionApi.acceptSessionEvent((InsertionStatePredicate) this.target, obj);
                return;
        }
    }
}
