package com.evtetec.dmp;

import com.jalnovo.sdk.pqoe.models.PlaybackIntent;

/**
 * Hash step helper for {@link PlaybackIntent} fields.
 */
public final class PlaybackIntentHashCombiner {

    /**
     * Adds the field's hash to {@code hashCode} and multiplies the sum by {@code prime}.
     */
    public static int combineHash(PlaybackIntent field, int hashCode, int prime) {
        // Throws NullPointerException when field is null; the sum is multiplied after adding, so
        // hashCode 1, field hash 1, prime 31 gives 62, with int overflow wrapping silently.
        return prime * (hashCode + field.hashCode());
    }
}
