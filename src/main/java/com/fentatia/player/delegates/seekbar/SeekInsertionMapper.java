/*
 * Function1 that maps its argument through one of four static methods, picked by the selector and
 * always handed the captured owner first. The four are clearing a playing ad insertion on the
 * seek-bar model, observing an asset session, reporting a privacy init error and mapping a login
 * event.
 */
package com.fentatia.player.delegates.seekbar;

import com.fentatia.player.ads.state.InsertionState;
import com.evtetec.dmp.sgai.SGAIPlugin;
import com.evtetec.dmp.sgai.amp.AssetSession;
import com.evtetec.marketingprivacy.MarketingPrivacyService;
import com.evtetec.mydisney.OneIdEvent;
import com.evtetec.mydisney.viewmodel.OnboardingResultFactory;

import kotlin.jvm.functions.Function1;

public final class SeekInsertionMapper implements Function1 {
    public final int selector;
    public final Object captured;

    public SeekInsertionMapper(Object captured, int selector) {
        this.selector = selector;
        this.captured = captured;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.selector) {
            case 0:
                // The argument must be an InsertionState, and whatever clearPlayingInsertion
                // returns becomes the result of invoke.
                return SeekBarViewModel.clearPlayingInsertion((SeekBarViewModel) this.captured, (InsertionState) obj);
            case 1:
                return SGAIPlugin.observeAssetSessionWithLogging((SGAIPlugin) this.captured, (AssetSession) obj);
            case 2:
                return MarketingPrivacyService.reportDataPrivacyInitError((MarketingPrivacyService) this.captured, (Throwable) obj);
            default:
                return OnboardingResultFactory.mapLoginEvent((OnboardingResultFactory) this.captured, (OneIdEvent) obj);
        }
    }
}
