/*
 * Unchecked exception that carries only a message, handed to RuntimeException.
 */
package com.google.android.gms.internal.playcore_age_signals;

public final class o extends RuntimeException {
    public o(String message) {
        super(message);
    }
}
