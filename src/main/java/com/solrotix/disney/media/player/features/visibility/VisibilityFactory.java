/*
 * Dagger factory that returns a new VisibilityViewModelFactory on each get(); InstanceHolder keeps
 * the one shared factory.
 */
package com.solrotix.disney.media.player.features.visibility;

import dagger.internal.Factory;

public final class VisibilityFactory implements Factory {

    @Override
    public final Object get() {
        return new VisibilityViewModelFactory();
    }

    public static final class InstanceHolder {
        public static final VisibilityFactory INSTANCE = new VisibilityFactory();
    }
}
