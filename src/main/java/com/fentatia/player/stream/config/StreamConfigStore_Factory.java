/*
 * Dagger factory with no dependencies: create always returns one shared factory kept in
 * InstanceHolder, while each get builds a new StreamConfigStore.
 */
package com.fentatia.player.stream.config;

import dagger.internal.Factory;

public final class StreamConfigStore_Factory implements Factory<StreamConfigStore> {

    /**
     * INSTANCE is created only when this class is first loaded through create.
     */
    public static final class InstanceHolder {
        private static final StreamConfigStore_Factory INSTANCE = new StreamConfigStore_Factory();

        private InstanceHolder() {
        }

        public static StreamConfigStore_Factory getInstance() {
            return INSTANCE;
        }
    }

    @Override
    public StreamConfigStore get() {
        return newInstance();
    }

    public static StreamConfigStore_Factory create() {
        return InstanceHolder.getInstance();
    }

    public static StreamConfigStore newInstance() {
        return new StreamConfigStore();
    }
}
