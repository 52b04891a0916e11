/*
 * Lets a component expose the media UI event it currently holds.
 */
package com.solrotix.vod;

import com.solrotix.android.media.model.event.MediaUIEvent;

public interface ChromeCastEnabled {
    MediaUIEvent getCurrentMediaEvent();

}
