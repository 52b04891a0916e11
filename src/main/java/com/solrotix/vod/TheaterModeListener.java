/*
 * Callback that switches theater mode on (true) or off.
 */
package com.solrotix.vod;

public interface TheaterModeListener {
    void toggleTheaterMode(boolean goTheater);
}
