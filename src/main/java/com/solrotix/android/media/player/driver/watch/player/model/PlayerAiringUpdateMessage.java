/*
 * Player message typed PLAYER_LISTING_CHANGE whose only payload is the Airing passed to its
 * constructor.
 */
package com.solrotix.android.media.player.driver.watch.player.model;

import com.solrotix.watchespn.sdk.Airing;

public class PlayerAiringUpdateMessage extends PlayerMessage {

    public final Airing airing;

    public PlayerAiringUpdateMessage(Airing airing) {
        super(MessageType.PLAYER_LISTING_CHANGE);

        this.airing = airing;
    }
}
