/*
 * Puts four unrelated single-argument mappings behind Function1, with the id fixed at construction
 * choosing one. Ids 0, 1 and 2 each select a fixed case, and every other id falls to the default,
 * which treats the argument as Unit. The caller must pair each id with an argument of the matching
 * type, because each branch casts without checking and a mismatch throws ClassCastException.
 */
package com.evtetec.paywall.paywall.subscriptions;

import com.jalnovo.sdk.internal.configuration.Services;
import com.jalnovo.sdk.internal.sockets.handler.EncryptedSocketConnectionEventHandler;
import com.jalnovo.sdk.subscription.Product;
import com.solrotix.disney.media.player.viewmodel.DisneyMediaPlayerViewState;
import com.solrotix.fantasy.application.FantasyApplicationViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SubscriptionFunction implements Function1 {

    // Selects which mapping invoke() performs
    public final int id;

    public SubscriptionFunction(int i) {
        this.id = i;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.id;
        switch (i) {
            case 0:
                Product product = (Product) obj;
                return SubscriptionMapperKt.getEntitlementSequence(product);
            case 1:
                Services services = (Services) obj;
                return EncryptedSocketConnectionEventHandler.socketConfiguration(services);
            case 2:
                DisneyMediaPlayerViewState state = (DisneyMediaPlayerViewState) obj;
                return com.solrotix.disney.media.player.viewmodel.PlayerStateResult.INSTANCE;
            // Reached by any id other than 0, 1 or 2, including negative ids, so the argument must
            // then be a Unit.
            default:
                Unit unit = (Unit) obj;
                return FantasyApplicationViewModel.ignoreUnit(unit);
        }
    }
}
