package com.evtetec.advertising.id;

/**
 * Non-instantiable class of resource identifiers.
 */
public final class R {

    private R() {
    }
}
