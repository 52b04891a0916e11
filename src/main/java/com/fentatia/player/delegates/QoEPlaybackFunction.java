/*
 * A Kotlin function whose stored target and argument types depend on kind. Kind 0 applies a
 * stopped-buffering type to a playback event builder, kind 1 maps license keys to references, and
 * any other kind derives a new player view state from the program info target.
 */
package com.fentatia.player.delegates;

import com.evtetec.dmp.ProgramInfo;
import com.evtetec.entitlement.dtci.DefaultContentLicenseRepository;
import com.jalnovo.sdk.media.qoe.PlaybackEventData;
import com.solrotix.disney.media.player.ui.components.playercontrols.models.PlayerFooterControlsUiState;
import com.solrotix.disney.media.player.viewmodel.DisneyMediaPlayerViewState;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class QoEPlaybackFunction implements Function1 {
    public final int kind;
    public final Object target;

    public QoEPlaybackFunction(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return QoEDelegate.applyStoppedBufferingType((QoEDelegate) this.target, (PlaybackEventData.Builder) obj);
            case 1:
                return DefaultContentLicenseRepository.mapKeysToReferences((DefaultContentLicenseRepository) this.target, (List) obj);
            default:
                ProgramInfo programInfo = (ProgramInfo) this.target;
                DisneyMediaPlayerViewState disneyMediaPlayerViewState = (DisneyMediaPlayerViewState) obj;
                // The footer mask 238 is 255 minus 17, so bits 1 and 16 are clear. As a result,
                // the first and fifth footer fields both take getAllowStartover, while the other
                // footer fields keep their current values.
                return DisneyMediaPlayerViewState.copy$default(disneyMediaPlayerViewState, false, false, null, null, PlayerFooterControlsUiState.copy$default(disneyMediaPlayerViewState.footerControlsUiState, programInfo.getAllowStartover(), false, false, false, programInfo.getAllowStartover(), false, false, null, 238), null, false, false, false, 2015);
        }
    }
}
