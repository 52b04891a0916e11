/*
 * Supplies an EdgeRequestExecutor by passing a PluginRegistry, taken from its provider, to
 * EdgeRequestExecutorModule and rejecting a null result. The static edgeRequestExecutor method
 * does the work, so it can be called with a registry directly, while get() only resolves the
 * registry first.
 */
package com.jalnovo.sdk.session;

import com.jalnovo.sdk.plugin.EdgeRequestExecutor;
import com.jalnovo.sdk.plugin.PluginRegistry;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EdgeRequestExecutorModule_EdgeRequestExecutorFactory implements Factory<EdgeRequestExecutor> {
    private final EdgeRequestExecutorModule module;
    private final Provider<PluginRegistry> registryProvider;

    public EdgeRequestExecutorModule_EdgeRequestExecutorFactory(EdgeRequestExecutorModule module, Provider<PluginRegistry> registryProvider) {
        this.module = module;
        this.registryProvider = registryProvider;
    }

    public static EdgeRequestExecutorModule_EdgeRequestExecutorFactory create(EdgeRequestExecutorModule module, Provider<PluginRegistry> registryProvider){
        return new EdgeRequestExecutorModule_EdgeRequestExecutorFactory(module, registryProvider);
    }

    /**
     * If the module returns null, checkNotNullFromProvides throws NullPointerException, so callers
     * never receive a null executor.
     */
    public static EdgeRequestExecutor edgeRequestExecutor(EdgeRequestExecutorModule module, PluginRegistry registry){
        EdgeRequestExecutor executor = module.edgeRequestExecutor(registry);
        Preconditions.checkNotNullFromProvides(executor);
        return executor;
    }

    @Override
    public EdgeRequestExecutor get() {
        // The registry is looked up when get() runs rather than at construction, so the provider
        // is consulted on every call.
        return edgeRequestExecutor(this.module, registryProvider.get());
    }
}
