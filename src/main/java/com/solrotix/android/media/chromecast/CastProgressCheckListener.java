/*
 * Defines a callback with one no-argument method signalling that progress should be checked.
 */
package com.solrotix.android.media.chromecast;

public interface CastProgressCheckListener {

    void shouldCheckProgress();

}
