/*
 * Function1 that combines two values captured at construction with the argument passed to invoke,
 * with id choosing the computation. Id 0 looks up a subscription item from a captured Map and
 * Subscription, using the incoming String as the key. Any other id rebuilds the player view state
 * so that its header shows the captured params name and a description. That description is the
 * captured string, or the params description when isNonEmpty rejects that string.
 */
package com.evtetec.paywall.paywall.subscriptions;

import com.jalnovo.sdk.subscription.Subscription;
import com.solrotix.analytics.tracker.comscore.video.configuration.AesGcmSivParametersParser;
import com.solrotix.disney.media.player.ui.components.playercontrols.models.PlayerHeaderControlsUiState;
import com.solrotix.disney.media.player.viewmodel.DisneyMediaPlayerViewState;
import com.solrotix.disney.media.player.viewmodel.MediaSessionParams;

import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class SubscriptionFunctionWithArgs implements Function1 {

    // Selects which mapping invoke() performs
    public final int id;
    /**
     * Kept untyped so both branches can share it: id 0 expects a Map here, and every other id
     * expects a MediaSessionParams.
     */
    public final Object firstArg;
    /**
     * Id 0 expects a Subscription here, and every other id expects the preferred description
     * String.
     */
    public final Object secondArg;

    public SubscriptionFunctionWithArgs(int i, Object first, Object second) {
        this.id = i;
        this.firstArg = first;
        this.secondArg = second;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.id;
        switch (i) {
            case 0:
                String it = (String) obj;
                return SubscriptionMapperKt.findSubscriptionItem((Map) this.firstArg, (Subscription) this.secondArg, it);
            default:
                MediaSessionParams params = (MediaSessionParams) this.firstArg;
                String description = (String) this.secondArg;
                DisneyMediaPlayerViewState state = (DisneyMediaPlayerViewState) obj;
                PlayerHeaderControlsUiState headerControlsUiState = state.headerControlsUiState;
                String name = params.name;
                // Example: with secondArg "Live now", the header shows "Live now" if isNonEmpty
                // accepts it, and params.description if it does not.
                boolean isNonEmpty = AesGcmSivParametersParser.isNonEmpty(description);
                if (!isNonEmpty) {
                    description = params.description;
                }
                // The header state is copied from the old one, so its fields other than name and
                // description carry over; isKeyPlay is read from the incoming state rather than
                // reset.
                return DisneyMediaPlayerViewState.copy$default(state, false, false, null, PlayerHeaderControlsUiState.copy$default(headerControlsUiState, name, description), null, null, state.isKeyPlay, false, false, 1775);
        }
    }
}
