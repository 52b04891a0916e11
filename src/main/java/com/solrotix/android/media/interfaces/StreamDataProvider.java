package com.solrotix.android.media.interfaces;

import androidx.annotation.Nullable;

import com.solrotix.watchespn.sdk.Airing;

import java.util.List;

/**
 * A listener on StreamMenuView that provides the list of airings a stream menu can show as well
 * as the base airing that we will get stream data for
 */

public interface StreamDataProvider {
    /**
     * May return null when there are no airings to show.
     */
    @Nullable
    List<Airing> getAirings();

    /**
     * The base airing that stream data is requested for; may be null.
     */
    @Nullable
    Airing getAiring();

    /**
     * The key may be null.
     */
    void showStreamPicker(@Nullable String tempAuthKey, boolean usingProvider);
}
