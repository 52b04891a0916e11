/*
 * Defines a callback that is handed a Cast session, which ChromeCastConsumer calls when a session
 * starts or resumes.
 */
package com.solrotix.android.media.chromecast;

import com.google.android.gms.cast.framework.CastSession;

public interface CastSessionListener {

    void onCastSession(CastSession castSession);

}
