/*
 * Works out the user's country code from the SDK session and tells whether that country is the US.
 * The first getLocation call builds one Single that fetches the session on the computation
 * scheduler, maps the session's location to an Optional country code and caches it. Every later
 * call returns that same Single, so its subscribers share one session fetch and its replayed
 * result. isUserInUnitedStates reads the country code through getLocation.
 */
package com.solrotix.fantasy.inapppurchase.paywall;

import android.support.annotation.VisibleForTesting;
import android.text.TextUtils;

import com.jalnovo.sdk.Session;
import com.jalnovo.sdk.orchestration.common.Location;
import com.solrotix.fantasy.inapppurchase.WatchFlavorUtils;
import com.google.common.base.Optional;

import io.reactivex.Single;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class BamSdkLocationProvider {

    private static final String US_LOCATION = "us";
    /**
     * Null until the first getLocation call, then kept for the life of this object.
     */
    private Single<Optional<String>> locationCache;

    @Inject
    public BamSdkLocationProvider() {
    }

    public Single<Optional<String>> getLocation() {
        if (locationCache != null) {
            return locationCache;
        }

        locationCache = getBamSession().getSession()
                .subscribeOn(Schedulers.computation())
                .map(new Function<com.jalnovo.sdk.orchestration.common.Session, Optional<String>>() {
                    @Override
                    public Optional<String> apply(com.jalnovo.sdk.orchestration.common.Session info) {
                        Location location = info.getLocation();
                        // TextUtils.isEmpty treats both null and "" as empty, so either one gives
                        // Optional.absent() instead of an empty code.
                        if (!TextUtils.isEmpty(location.getCountryCode())) {
                            return Optional.of(location.getCountryCode());
                        }
                        return Optional.absent();
                    }
                })
                .cache();

        return locationCache;
    }

    public Single<Boolean> isUserInUnitedStates() {
        // Compares case-insensitively, so "US" or "us" gives true, any other code gives false, and
        // an absent code also gives false.
        return getLocation().flatMap(countryCode -> Single.just(countryCode.isPresent() && countryCode.get().equalsIgnoreCase(US_LOCATION)));
    }

    /**
     * Package-private and non-final, so a subclass in the same package can supply a different
     * session.
     */
    @VisibleForTesting
    Session getBamSession() {
        return WatchFlavorUtils.INSTANCE.getBamSession();
    }
}
