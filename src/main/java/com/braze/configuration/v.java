/*
 * Captures a key and a source object, and invoke returns CachedConfigurationProvider.b applied to
 * them.
 */
package com.braze.configuration;

import kotlin.jvm.functions.Function0;

public final class v implements Function0 {
    public final String key;
    public final Object source;

    public v(String _str, Object _scan) {
        this.key = _str;
        this.source = _scan;
    }

    @Override
    public final Object invoke() {
        String key = this.key;
        // The source goes first and the key second, the reverse of the constructor's order.
        return CachedConfigurationProvider.b(this.source, key);
    }
}
