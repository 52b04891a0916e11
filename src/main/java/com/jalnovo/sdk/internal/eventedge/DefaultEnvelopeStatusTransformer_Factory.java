/*
 * Dagger factory for DefaultEnvelopeStatusTransformer, which takes no dependencies, so one shared
 * factory instance serves every caller.
 */
package com.jalnovo.sdk.internal.eventedge;

import dagger.internal.Factory;

public final class DefaultEnvelopeStatusTransformer_Factory implements Factory<DefaultEnvelopeStatusTransformer> {

    /**
     * The JVM initialises this holder on its first use, so INSTANCE is built once without explicit
     * locking.
     */
    public static final class InstanceHolder {
        private static final DefaultEnvelopeStatusTransformer_Factory INSTANCE = new DefaultEnvelopeStatusTransformer_Factory();

        public static DefaultEnvelopeStatusTransformer_Factory getInstance() {
            return INSTANCE;
        }
    }

    public static DefaultEnvelopeStatusTransformer_Factory create() {
        return InstanceHolder.getInstance();
    }

    public static DefaultEnvelopeStatusTransformer newInstance() {
        return new DefaultEnvelopeStatusTransformer();
    }

    @Override
    public DefaultEnvelopeStatusTransformer get() {
        // Only the factory is shared; each get() builds a new transformer.
        return newInstance();
    }
}
