/*
 * Selects one of five handlers by the kind code given at construction and applies it to the stored
 * target and the incoming value. The handlers cover ad-buffering timers, the debug overlay
 * playlist type, break resolution, config errors and onboarding state. Every branch casts both the
 * target and the value, so the kind must match what the target really is.
 */
package com.fentatia.player.ads;

import com.fentatia.player.delegates.debug.DebugOverlayDelegate;
import com.evtetec.dmp.sgai.SGAIPlugin;
import com.evtetec.dmp.sgai.amp.BreakSession;
import com.evtetec.libconfigservice.repository.ConfigRepository;
import com.evtetec.mydisney.OneIdEvent;
import com.evtetec.mydisney.repository.OnboardingIdentityProvider;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class DispatchFunction2 implements Function1 {
    public final int kind;
    public final Object target;

    public DispatchFunction2(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return ExcessiveAdBufferingTimeoutDelegate.startTimerOnAssets((ExcessiveAdBufferingTimeoutDelegate) this.target, (List) obj);
            case 1:
                return DebugOverlayDelegate.updatePlayListType((DebugOverlayDelegate) this.target, (String) obj);
            case 2:
                return SGAIPlugin.resolveBreakFromController((SGAIPlugin) this.target, (BreakSession) obj);
            case 3:
                return ConfigRepository.handleError((ConfigRepository) this.target, (Throwable) obj);
            // All kinds outside 0 to 3 reach this branch.
            default:
                return OnboardingIdentityProvider.stateForEvent((OnboardingIdentityProvider) this.target, (OneIdEvent) obj);
        }
    }
}
