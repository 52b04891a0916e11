// Stand-in for the Open Measurement SDK's MediaEvents (minified `adsession.media.a`; the OM SDK isn't served). The
// media events are accepted while the session runs; nothing is measured or sent.
package com.iab.omid.library.partner.adsession.media;

import com.iab.omid.library.partner.adsession.b;

public final class a {
    /** The session the events belong to. */
    public final b a;

    private a(b adSession) {
        this.a = adSession;
    }

    /** Creates the media events of a session. */
    public static a a(b adSession) {
        if (adSession == null) {
            throw new IllegalArgumentException("AdSession is null");
        }
        return new a(adSession);
    }

    /** The start event, with the ad's duration and the player's volume (0 to 1). */
    public void b(long durationMs, float playerVolume) {
        a.e.c("start", null);
    }

    /** The third-quartile event. */
    public void c() {
        a.e.c("thirdQuartile", null);
    }

    /** The volume-change event (0 to 1). */
    public void d(float playerVolume) {
        a.e.c("volumeChange", null);
    }
}
