/*
 * Base for player messages: it fixes one MessageType at construction, and subclasses pass their
 * own type to super and add payload fields.
 */
package com.solrotix.android.media.player.driver.watch.player.model;

/**
 * A message coming from the Player
 */
public class PlayerMessage implements WatchespnMessage<MessageType> {
    private final MessageType messageType;

    public PlayerMessage(MessageType messageType) {
        this.messageType = messageType;
    }

    @Override public MessageType getMessageType() {
        return messageType;
    }
}
