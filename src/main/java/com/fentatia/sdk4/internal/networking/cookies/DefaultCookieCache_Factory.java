/*
 * Supplies DefaultCookieCache objects to the dependency graph through a stateless factory that
 * builds a fresh cache on every get call.
 */
package com.fentatia.sdk4.internal.networking.cookies;

import com.fentatia.shadow.dagger.internal.Factory;

public final class DefaultCookieCache_Factory implements Factory<DefaultCookieCache> {
    /**
     * A single shared factory is enough because the factory holds no state; create always returns
     * this instance.
     */
    public static final DefaultCookieCache_Factory INSTANCE = new DefaultCookieCache_Factory();

    @Override
    public DefaultCookieCache get() {
        return new DefaultCookieCache();
    }

    public static DefaultCookieCache_Factory create() {
        return INSTANCE;
    }
}
