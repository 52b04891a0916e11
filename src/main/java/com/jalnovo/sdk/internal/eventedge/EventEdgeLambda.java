/*
 * Function1 adapter with two unrelated modes picked by methodType. Mode 0 treats one as an
 * EventEdgeConfiguration and other as a DefaultEventEdgeManager, and passes them with a
 * ConnectionClosedState to filterSavedEnvelopes. Any other mode treats one as an Airing and other
 * as a MediaPlayerViewModel, and returns a copy of the incoming MediaPlayerViewState updated for
 * that airing.
 */
package com.jalnovo.sdk.internal.eventedge;

import com.jalnovo.sdk.internal.eventedge.eventedge.EventEdgeConfiguration;
import com.solrotix.disney.media.player.ui.components.mediaseekbar.models.MediaSeekbarUiState;
import com.solrotix.disney.media.player.ui.components.playercontrols.models.PlayerFooterControlsUiState;
import com.solrotix.disney.media.player.ui.components.playercontrols.models.PlayerHeaderControlsUiState;
import com.solrotix.disney.media.player.viewmodel.MediaPlayerViewModel;
import com.solrotix.disney.media.player.viewmodel.MediaPlayerViewState;
import com.solrotix.watchespn.sdk.Airing;

import kotlin.jvm.functions.Function1;

public final class EventEdgeLambda implements Function1<Object, Object> {
    public final int methodType;
    /**
     * Untyped so that both modes can share this class; invoke casts it, so the value must match
     * the methodType the adapter was built with.
     */
    public final Object one;
    public final Object other;

    public EventEdgeLambda(int methodType, Object one, Object other){
        this.methodType = methodType;
        this.one = one;
        this.other = other;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (methodType){
            case 0:{
                return DefaultEventEdgeManager.filterSavedEnvelopes((EventEdgeConfiguration)one, (DefaultEventEdgeManager)other, (ConnectionClosedState) p0);
            }
            default:{
                Airing airing = ((Airing) one);
                MediaPlayerViewModel viewModel = (MediaPlayerViewModel) other;
                MediaPlayerViewState state = (MediaPlayerViewState) p0;

                PlayerHeaderControlsUiState headerControlsUiState = state.headerControlsUiState;

                // A null name becomes the empty string so the header title is never null; the
                // short name gets the same treatment below.
                String title = airing.name;
                if (title==null){
                    title="";
                }

                String destination = airing.shortName;
                // Builds the new state from nested copies. The header gets the airing's title and
                // short name. The footer uses allowStartOver for two of its flags. The seekbar
                // takes its value from seekbarValueForAiring. Every other copied field is passed
                // as a literal.
                return MediaPlayerViewState.copy(state,false,false,null, PlayerHeaderControlsUiState.copy(headerControlsUiState,title,
                        (destination !=null)?destination:""),PlayerFooterControlsUiState.copy(state.footerControlsUiState,airing.allowStartOver(),
                        false,false,false,airing.allowStartOver(),false,false, MediaSeekbarUiState.copy(state.footerControlsUiState.mediaSeekbarUiState,0.0f,MediaPlayerViewModel.seekbarValueForAiring(viewModel,airing),null,
                        null,13),110),null,false,false,false,1995);
            }
        }

    }
}
