/*
 * Supplies VideoOnDemandChromecastRouter instances through a router constructor that takes no
 * arguments. Because the factory itself holds no state, a single shared instance serves every
 * caller.
 */
package com.evtetec.mediaplayer.fullscreen.btmp.router;

import dagger.internal.Factory;

public final class VideoOnDemandChromecastRouter_Factory implements Factory<VideoOnDemandChromecastRouter> {

    @Override
    public VideoOnDemandChromecastRouter get() {
        // Each call builds a new router, even though the factory is shared.
        return newInstance();
    }

    /**
     * Under Java's class-initialisation rules, INSTANCE is created the first time getInstance is
     * called, and only once.
     */
    public static final class InstanceHolder {
        private static final VideoOnDemandChromecastRouter_Factory INSTANCE = new VideoOnDemandChromecastRouter_Factory();

        private InstanceHolder() {}

        public static VideoOnDemandChromecastRouter_Factory getInstance() {
            return INSTANCE;
        }
    }

    /**
     * Returns the shared holder instance rather than a new factory.
     */
    public static VideoOnDemandChromecastRouter_Factory create() {
        return VideoOnDemandChromecastRouter_Factory.InstanceHolder.getInstance();
    }

    public static VideoOnDemandChromecastRouter newInstance() {
        return new VideoOnDemandChromecastRouter();
    }
}
