/*
 * Dagger factory for DefaultHttpEnvelopeClient. Each get() resolves four dependencies (a
 * ConverterProvider, a separate Converter, the LightEdgeSdkContainer and a coroutine dispatcher)
 * and constructs a new client from them. create() only stores the providers.
 */
package com.jalnovo.sdk.internal.eventedge;

import com.jalvivik.core.networking.converters.Converter;
import com.jalnovo.sdk.edge.LightEdgeSdkContainer;
import com.jalnovo.sdk.internal.networking.ConverterProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class DefaultHttpEnvelopeClient_Factory implements Factory<DefaultHttpEnvelopeClient> {
    private final Provider<ConverterProvider> converterProvider;
    private final Provider<LightEdgeSdkContainer> edgeSdkContainerProvider;
    /**
     * A single Converter, distinct from the ConverterProvider above; both are passed on, and the
     * constructor receives them in that order.
     */
    private final Provider<Converter> eventEdgeConverterProvider;
    private final Provider<CoroutineDispatcher> ioDispatcherProvider;

    public DefaultHttpEnvelopeClient_Factory(Provider<ConverterProvider> provider, Provider<Converter> provider2, Provider<LightEdgeSdkContainer> provider3, Provider<CoroutineDispatcher> provider4) {
        this.converterProvider = provider;
        this.eventEdgeConverterProvider = provider2;
        this.edgeSdkContainerProvider = provider3;
        this.ioDispatcherProvider = provider4;
    }

    public static DefaultHttpEnvelopeClient_Factory create(Provider<ConverterProvider> provider, Provider<Converter> provider2, Provider<LightEdgeSdkContainer> provider3, Provider<CoroutineDispatcher> provider4) {
        return new DefaultHttpEnvelopeClient_Factory(provider, provider2, provider3, provider4);
    }

    public static DefaultHttpEnvelopeClient newInstance(ConverterProvider converterProvider, Converter converter, LightEdgeSdkContainer lightEdgeSdkContainer, CoroutineDispatcher coroutineDispatcher) {
        return new DefaultHttpEnvelopeClient(converterProvider, converter, lightEdgeSdkContainer, coroutineDispatcher);
    }

    @Override
    public DefaultHttpEnvelopeClient get() {
        // All four providers are called on each get(), so each client gets its dispatcher and
        // container once, when it is constructed.
        return newInstance(this.converterProvider.get(), this.eventEdgeConverterProvider.get(), this.edgeSdkContainerProvider.get(), this.ioDispatcherProvider.get());
    }
}
