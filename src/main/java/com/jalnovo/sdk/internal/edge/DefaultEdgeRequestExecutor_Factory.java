/*
 * Creates a DefaultEdgeRequestExecutor directly through its constructor, with no module involved,
 * taking the EdgeSdkContainer from the injected provider.
 */
package com.jalnovo.sdk.internal.edge;

import com.jalnovo.sdk.edge.EdgeSdkContainer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultEdgeRequestExecutor_Factory implements Factory<DefaultEdgeRequestExecutor> {
    private final Provider<EdgeSdkContainer> edgeSdkContainerProvider;

    public DefaultEdgeRequestExecutor_Factory(Provider<EdgeSdkContainer> edgeSdkContainerProvider) {
        this.edgeSdkContainerProvider = edgeSdkContainerProvider;
    }

    public static DefaultEdgeRequestExecutor_Factory create(Provider<EdgeSdkContainer> provider) {
        return new DefaultEdgeRequestExecutor_Factory(provider);
    }

    public static DefaultEdgeRequestExecutor newInstance(EdgeSdkContainer edgeSdkContainer) {
        return new DefaultEdgeRequestExecutor(edgeSdkContainer);
    }

    @Override
    public DefaultEdgeRequestExecutor get() {
        // The container is resolved from the provider on each get(), and a new executor is
        // constructed every time; no null check is applied here.
        return newInstance(this.edgeSdkContainerProvider.get());
    }
}
