/*
 * Dagger factory with no dependencies: create always returns one shared factory held by
 * InstanceHolder, yet each get builds a new MediaSessionHolder.
 */
package com.fentatia.player.media;

public final class MediaSessionHolder_Factory implements dagger.internal.Factory<MediaSessionHolder> {

    /**
     * The nested class defers creating INSTANCE until create first loads it.
     */
    public static final class InstanceHolder {
        private static final MediaSessionHolder_Factory INSTANCE = new MediaSessionHolder_Factory();

        private InstanceHolder() {
        }

        public static MediaSessionHolder_Factory getInstance() {
            return INSTANCE;
        }
    }

    @Override
    public MediaSessionHolder get() {
        return newInstance();
    }

    public static MediaSessionHolder_Factory create() {
        return InstanceHolder.getInstance();
    }

    public static MediaSessionHolder newInstance() {
        return new MediaSessionHolder();
    }
}
