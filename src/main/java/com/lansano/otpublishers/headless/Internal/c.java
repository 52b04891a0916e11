package com.lansano.otpublishers.headless.Internal;

/**
 * Checks on stored values (minified name, as the consent SDK's merge helpers and screens call it).
 */
public final class c {
    private c() {
    }

    /**
     * Whether the value is blank: null, empty or whitespace only.
     */
    public static boolean q(String value) {
        return value == null || value.trim().isEmpty();
    }
}
