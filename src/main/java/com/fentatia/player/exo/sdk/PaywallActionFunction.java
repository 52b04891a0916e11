/*
 * A Kotlin one-argument function whose variant picks between two wrapped calls. Variant 0 routes a
 * playback exception for an ExoPlayerAdapter target to SDKExoControllerDelegates. Any other value
 * builds a PaywallAction from an AiringAuthViewModel's current state.
 */
package com.fentatia.player.exo.sdk;

import com.fentatia.player.error.BTMPException;
import com.jalnovo.sdk.media.adapters.exoplayer.ExoPlayerAdapter;
import com.solrotix.disney.media.player.features.authentication.AiringAuthViewModel;
import com.solrotix.disney.media.player.features.paywall.AuthenticationViewState;
import com.solrotix.disney.media.player.features.paywall.PaywallAction;
import com.solrotix.disney.media.player.viewmodel.DmpAiringsWrapper;
import com.solrotix.logging.LogTag;
import com.solrotix.watchespn.sdk.Airing;

import kotlin.jvm.functions.Function1;

public final class PaywallActionFunction implements Function1 {

    // Selects which wrapped call this instance performs.
    public final int variant;

    /**
     * Holds an ExoPlayerAdapter for variant 0 and an AiringAuthViewModel for every other variant.
     * A type that does not match the variant makes invoke throw ClassCastException.
     */
    public final Object target;

    public PaywallActionFunction(Object obj, int i) {
        this.variant = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                return SDKExoControllerDelegates.onPlaybackException((ExoPlayerAdapter) this.target, (BTMPException) obj);
            default: {
                AiringAuthViewModel viewModel = (AiringAuthViewModel) this.target;
                AuthenticationViewState authenticationViewState = (AuthenticationViewState) obj;
                // The airing is read from the view model's state holder at call time, not captured
                // at construction, so each invoke sees the latest value.
                DmpAiringsWrapper value = viewModel.state.getValue();
                // A null state value yields a PaywallAction with a null airing instead of failing.
                Airing airing = value != null ? value.airingToPlay : null;
                LogTag.log(viewModel);
                return new PaywallAction(airing);
            }
        }
    }
}
