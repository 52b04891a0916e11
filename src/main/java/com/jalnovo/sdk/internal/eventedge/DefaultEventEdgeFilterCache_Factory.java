package com.jalnovo.sdk.internal.eventedge;

import com.jalnovo.sdk.internal.sockets.processors.InternalUrnTypeMappings;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory for DefaultEventEdgeFilterCache. Each get() builds a new cache around whatever
 * InternalUrnTypeMappings the provider returns at that moment. Two caches share mappings only if
 * the provider returns the same object.
 */
public final class DefaultEventEdgeFilterCache_Factory implements Factory<DefaultEventEdgeFilterCache> {
    private final Provider<InternalUrnTypeMappings> internalUrnTypeMappingsProvider;

    public DefaultEventEdgeFilterCache_Factory(Provider<InternalUrnTypeMappings> provider) {
        this.internalUrnTypeMappingsProvider = provider;
    }

    public static DefaultEventEdgeFilterCache_Factory create(Provider<InternalUrnTypeMappings> provider) {
        return new DefaultEventEdgeFilterCache_Factory(provider);
    }

    public static DefaultEventEdgeFilterCache newInstance(InternalUrnTypeMappings internalUrnTypeMappings) {
        return new DefaultEventEdgeFilterCache(internalUrnTypeMappings);
    }

    @Override
    public DefaultEventEdgeFilterCache get() {
        return newInstance(this.internalUrnTypeMappingsProvider.get());
    }
}
