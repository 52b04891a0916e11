package com.solrotix.android.media.player.driver.watch.player.model;

import androidx.annotation.Nullable;

/**
 * This is a message wrapper for an error.
 */
public class PlayerErrorMessage extends PlayerMessage {

    /**
     * Optional error string. This can be null.
     */
    @Nullable public final String error;

    /**
     * Optional Exception. This can be null.
     */
    @Nullable public final Exception exception;

    /**
     * This is a convenience constructor for creating an empty error message.
     */
    public PlayerErrorMessage() {
        // All public constructors use ERROR, so receivers can test for this type alone; error and
        // exception may both be null.
        this(MessageType.ERROR, null, null);
    }

    /**
     * This constructor takes an error message.
     *
     * @param errorString This is the error message. This can be null.
     */
    public PlayerErrorMessage(@Nullable String errorString) {
        this(MessageType.ERROR, errorString, null);
    }

    /**
     * This constructor takes an exception. The exception can be null.
     *
     * @param exception This is the exception. This can be null.
     */
    public PlayerErrorMessage(@Nullable Exception exception) {
        this(MessageType.ERROR, null, exception);
    }

    /**
     * This is the private constructor which actually sets the error and
     * exception values. This allows convenience constructors to be created.
     *
     * @param messageType The type of message
     * @param error An optional error string.
     * @param exception An optional exception.
     */
    private PlayerErrorMessage(MessageType messageType, @Nullable String error, @Nullable Exception exception) {
        // Only this constructor sets both fields, so a caller cannot set a string and an exception
        // together.
        super(messageType);

        this.error = error;
        this.exception = exception;
    }
}
