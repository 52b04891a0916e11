package com.solrotix.watchespn.sdk;

import androidx.annotation.Nullable;

import com.solrotix.watchespn.sdk.concurrencymonitor.ConcurrencyLocationProvider;

/**
 * Location source whose values may each be null independently.
 */
public interface LocationProvider extends ConcurrencyLocationProvider {
    /**
     * The region of the user's location, with interface semantics comparable to that of
     * {@link android.location.Address#getAdminArea()}, e.g., "NY". If no region is available,
     * null should be returned.
     */
    @Override
    @Nullable String getRegion();

    /**
     * The country code of the user's location, with interface semantics comparable to that of
     * {@link android.location.Address#getCountryCode()}, e.g., "US". If no country code is
     * available, null should be returned.
     */
    @Override
    @Nullable String getCountryCode();

    /**
     * The user's IP address, as an IPv4 or IPv6 address. If no IP address is available, null
     * should be returned.
     */
    @Override
    @Nullable String getIpAddress();
}
