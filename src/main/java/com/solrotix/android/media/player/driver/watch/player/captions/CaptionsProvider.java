/*
 * Contract for a caption source: read or change its on/off state, style a view of type I, and
 * build a cast toggle message.
 */
package com.solrotix.android.media.player.driver.watch.player.captions;

import androidx.annotation.NonNull;

import org.json.JSONObject;

public interface CaptionsProvider<I> {
    void toggleCaptions(boolean enabled);

    boolean captionsEnabled();

    boolean canToggle();

    void configureCaptions(@NonNull I view);

    JSONObject getCastCaptionsToggleMessage();
}
