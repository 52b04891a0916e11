package com.solrotix.android.media.player.driver.watch.player.model;

import androidx.annotation.Nullable;

/**
 * This message wraps an authorization error. It is a subclass of PlayerErrorMessage.
 */
public class PlayerAuthorizationErrorMessage extends PlayerErrorMessage {

    /**
     * This is the only constructor for a PlayerAuthorizationErrorMessage.
     *
     * @param errorString This is the error message. This can be null.
     */
    public PlayerAuthorizationErrorMessage(@Nullable String errorString) {
        // The type stays ERROR; only the class tells it apart from a plain error message.
        super(errorString);
    }
}
