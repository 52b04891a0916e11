/*
 * Bundles three unrelated one-argument functions, picked by variant, each using three captured
 * values. Variant 0 treats the input as an Airing and hands it, with a captured activity, list and
 * play location, to MediaGatewayActivity.handleAiringForPlayback. Variant 1 passes a captured
 * handler, transaction and string, together with the input Pair, to connectionPairingFlatMap. Any
 * other variant rebuilds a DisneyMediaPlayerViewState from the input state, the session
 * parameters, an event name and the view model. The captured values must match the chosen
 * variant's casts, or invoke throws ClassCastException.
 */
package com.evtetec.mediaplayer.gateway;

import com.evtetec.dmp.PlaybackSession;
import com.evtetec.player.data.PlayLocation;
import com.jalnovo.sdk.internal.service.ServiceTransaction;
import com.jalnovo.sdk.internal.sockets.handler.EncryptedSocketConnectionEventHandler;
import com.solrotix.analytics.tracker.comscore.video.configuration.AesGcmSivParametersParser;
import com.solrotix.disney.media.player.ui.components.mediaseekbar.models.MediaSeekbarUiState;
import com.solrotix.disney.media.player.ui.components.playercontrols.models.PlayerFooterControlsUiState;
import com.solrotix.disney.media.player.ui.components.playercontrols.models.PlayerHeaderControlsUiState;
import com.solrotix.disney.media.player.viewmodel.DisneyMediaPlayerViewModel;
import com.solrotix.disney.media.player.viewmodel.DisneyMediaPlayerViewState;
import com.solrotix.disney.media.player.viewmodel.DmpAiringsWrapper;
import com.solrotix.disney.media.player.viewmodel.MediaPlayerLoadData;
import com.solrotix.disney.media.player.viewmodel.MediaSessionParams;
import com.solrotix.watchespn.sdk.Airing;

import java.util.List;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

public final class MediaGatewayMultiLambda implements Function1 {
    public final int variant;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * The variant comes last in the constructor but decides how first, second and third are cast
     * in invoke.
     */
    public MediaGatewayMultiLambda(Object obj, Object obj2, Object obj3, int i) {
        this.variant = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                Airing airing = (Airing) obj;
                return MediaGatewayActivity.handleAiringForPlayback((MediaGatewayActivity) this.first, (List) this.second, (PlayLocation) this.third, airing);
            case 1:
                return EncryptedSocketConnectionEventHandler.connectionPairingFlatMap((EncryptedSocketConnectionEventHandler) this.first, (ServiceTransaction) this.second, (String) this.third, (Pair) obj);
            default:
                MediaSessionParams sessionParams = (MediaSessionParams) this.first;
                String eventName = (String) this.second;
                DisneyMediaPlayerViewModel viewModel = (DisneyMediaPlayerViewModel) this.third;
                DisneyMediaPlayerViewState it = (DisneyMediaPlayerViewState) obj;
                PlayerHeaderControlsUiState playerHeaderControlsUiState = it.headerControlsUiState;
                PlayerFooterControlsUiState playerFooterControlsUiState = it.footerControlsUiState;
                // The header takes the session title; its second value is eventName unless
                // hasValue(eventName) is false, in which case the session's buttonRes is used.
                PlayerHeaderControlsUiState headerControlsUiState = PlayerHeaderControlsUiState.copy(playerHeaderControlsUiState, sessionParams.title, !AesGcmSivParametersParser.hasValue(eventName) ? sessionParams.buttonRes : eventName);
                MediaPlayerLoadData savedMediaData = viewModel.getSavedMediaData();
                // Missing saved data and a null bugLayoutText both end up as an empty layout text.
                String bugLayoutText = savedMediaData != null ? savedMediaData.bugLayoutText : null;
                String layoutText = bugLayoutText == null ? "" : bugLayoutText;
                PlayerFooterControlsUiState footerControlsUiState = it.footerControlsUiState;
                boolean canStartOver = viewModel.canStartOver();
                boolean canStartOverEnabled = viewModel.canStartOver();
                boolean isAiringSession = sessionParams instanceof MediaSessionParams.AiringSessionParams;
                boolean isPlayNextEnabled = false;
                // Airing sessions force both play-next flags to false, while other sessions keep
                // the footer's current values; for example, an airing session whose
                // isPlayNextAvailable is true still yields false.
                boolean isPlayNextAvailable = isAiringSession ? false : playerFooterControlsUiState.isPlayNextAvailable;
                if (isAiringSession) {
                    isPlayNextEnabled = false;
                } else {
                    isPlayNextEnabled = playerFooterControlsUiState.isPlayNextEnabled;
                }
                MediaSeekbarUiState mediaSeekbarUiState = playerFooterControlsUiState.mediaSeekbarUiState;
                // The current break state may hold no DmpAiringsWrapper, and in that case
                // seekbarModeFor is given null in place of an airing.
                DmpAiringsWrapper dmpAiringsWrapper = (DmpAiringsWrapper) viewModel.playerState.currentBreakId.state.getValue();
                // Each copy$default mask marks the arguments that keep the source object's value
                // instead of being replaced. The seekbar mask 13 (binary 1101) keeps positions 0,
                // 2 and 3 and replaces only the mode. The footer mask 38 (binary 100110) keeps the
                // false placeholders at positions 1, 2 and 5. The outer mask 707 lets the layout
                // text, header, footer and multiview flag be replaced, and that flag is true
                // unless multiview is NA.
                return DisneyMediaPlayerViewState.copy$default(it, false, false, layoutText, headerControlsUiState, PlayerFooterControlsUiState.copy$default(footerControlsUiState, canStartOver, false, false, isPlayNextAvailable, canStartOverEnabled, false, isPlayNextEnabled, MediaSeekbarUiState.copy$default(mediaSeekbarUiState, 0.0F, DisneyMediaPlayerViewModel.seekbarModeFor(viewModel, dmpAiringsWrapper != null ? dmpAiringsWrapper.airingToPlay : null), null, null, 13), 38), null, it.isKeyPlay, false, sessionParams.multiview != PlaybackSession.Multiview.NA, 707);
        }
    }
}
