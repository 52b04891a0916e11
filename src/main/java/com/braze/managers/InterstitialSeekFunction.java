/*
 * Holds a target and a kind. Kinds 0 and 1 pass the cast target to a static call; kind 2 reads a
 * playback option string from an AppDataPublisher's session info; other kinds search a player view
 * model's seekbar markers for the first highlighted one and return its id.
 */
package com.braze.managers;

import com.evtetec.dmp.media3.ads.mel.SgaiInterstitialController;
import com.evtetec.dmp.sgai.amp.Interstitial;
import com.solrotix.disney.media.player.analytics.AnalyticsSessionInfo;
import com.solrotix.disney.media.player.analytics.providers.AppDataPublisher;
import com.solrotix.disney.media.player.ui.components.seekbar.models.Marker2;
import com.solrotix.disney.media.player.viewmodel.DisneyMediaPlayerViewModel;
import com.solrotix.disney.media.player.viewmodel.DisneyMediaPlayerViewState;

import kotlin.jvm.functions.Function0;

public final class InterstitialSeekFunction implements Function0 {
    public final int kind;
    public final Object target;

    public InterstitialSeekFunction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Kind 0 requires a WeakActivityRef target.
                return f.b((WeakActivityRef) this.target);
            case 1:
                return SgaiInterstitialController.describeScheduledInterstitial((Interstitial) this.target);
            case 2:
                AnalyticsSessionInfo sessionInfo = ((AppDataPublisher) this.target).analyticsSource.getSessionInfo();
                // A missing session info and a missing playback option both collapse to the empty
                // string, so this branch never returns null.
                String playbackOption = sessionInfo != null ? sessionInfo.playbackOption : null;
                return playbackOption == null ? "" : playbackOption;
            default:
                // id of the first highlighted seekbar marker
                Marker2 highlightedMarker = null;
                // Takes one snapshot of the current view state from the state store's flow, then
                // scans markers in list order.
                for (Object item : (Iterable) ((DisneyMediaPlayerViewState) ((DisneyMediaPlayerViewModel) this.target).stateStore.viewState.flow.getValue()).footerControlsUiState.seekbarUiState.markers) {
                    Marker2 marker = (Marker2) item;
                    if (marker.highlighted) {
                        highlightedMarker = marker;
                        break;
                    }
                }
                // Null when the list is empty or nothing is highlighted; markers [a, b
                // highlighted, c highlighted] yield b's id.
                return highlightedMarker != null ? highlightedMarker.id : null;
        }
    }
}
