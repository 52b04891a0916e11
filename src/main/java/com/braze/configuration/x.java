/*
 * Each invoke returns the result of calling CachedConfigurationProvider.e with no arguments.
 */
package com.braze.configuration;

import kotlin.jvm.functions.Function0;

public final class x implements Function0 {
    @Override
    public final Object invoke() {
        return CachedConfigurationProvider.e();
    }
}
