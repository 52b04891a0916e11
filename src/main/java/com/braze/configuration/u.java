/*
 * Captures a key and a source object, and invoke returns CachedConfigurationProvider.d applied to
 * them.
 */
package com.braze.configuration;

import kotlin.jvm.functions.Function0;

public final class u implements Function0 {
    public final String key;
    public final Object source;

    public u(String _str, Object _scan) {
        this.key = _str;
        this.source = _scan;
    }

    @Override
    public final Object invoke() {
        String key = this.key;
        // The source goes first and the key second, the reverse of the constructor's order.
        return CachedConfigurationProvider.d(this.source, key);
    }
}
