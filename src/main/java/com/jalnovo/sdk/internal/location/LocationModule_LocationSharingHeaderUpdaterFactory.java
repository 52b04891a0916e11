/*
 * Supplies a LocationSharingHeaderUpdater from the static
 * LocationModule.locationSharingHeaderUpdater, so no module instance is stored or needed.
 */
package com.jalnovo.sdk.internal.location;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LocationModule_LocationSharingHeaderUpdaterFactory implements Factory<LocationSharingHeaderUpdater> {

    public static final class InstanceHolder {
        /**
         * Created when InstanceHolder is first initialized, which the JVM does only once, so every
         * create() returns this same stateless factory.
         */
        private static final LocationModule_LocationSharingHeaderUpdaterFactory INSTANCE = new LocationModule_LocationSharingHeaderUpdaterFactory();

        public static LocationModule_LocationSharingHeaderUpdaterFactory getInstance() {
            return INSTANCE;
        }
    }

    public static LocationModule_LocationSharingHeaderUpdaterFactory create() {
        return InstanceHolder.getInstance();
    }

    public static LocationSharingHeaderUpdater locationSharingHeaderUpdater() {
        LocationSharingHeaderUpdater updater = LocationModule.locationSharingHeaderUpdater();
        // Throws NullPointerException if the static module method returned null, so a null updater
        // never reaches callers.
        Preconditions.checkNotNullFromProvides(updater);
        return updater;
    }

    @Override
    public LocationSharingHeaderUpdater get() {
        return locationSharingHeaderUpdater();
    }
}
