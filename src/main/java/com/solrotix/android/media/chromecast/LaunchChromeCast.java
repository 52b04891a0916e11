/*
 * Callback contract to cast a media event and to handle disconnection.
 */
package com.solrotix.android.media.chromecast;

import com.solrotix.android.media.model.event.MediaUIEvent;

public interface LaunchChromeCast {
    void castToChromeCast(MediaUIEvent mediaUIEvent);

    void onChromeCastDisconnect();
}
