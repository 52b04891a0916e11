// Stand-in for the Open Measurement SDK's AdEvents (minified `adsession.a`; the OM SDK isn't served). The
// impression and loaded events are accepted while the session runs; nothing is sent.
package com.iab.omid.library.partner.adsession;

import com.iab.omid.library.partner.adsession.media.d;

public final class a {
    private final b adSession;

    private a(b adSession) {
        this.adSession = adSession;
    }

    /** Creates the ad events of a session. */
    public static a a(b adSession) {
        if (adSession == null) {
            throw new IllegalArgumentException("AdSession is null");
        }
        adSession.checkNotFinished();
        return new a(adSession);
    }

    /** The impression event. */
    public void b() {
        adSession.checkRunning();
    }

    /** The loaded event, with the ad's properties. */
    public void c(d properties) {
        if (properties == null) {
            throw new IllegalArgumentException("VastProperties is null");
        }
        adSession.checkRunning();
    }

    /** Creates the ad events of a session (the unminified name of {@link #a(b)}). */
    public static a createAdEvents(b adSession) {
        return a(adSession);
    }

    /** The impression event (the unminified name of {@link #b()}). */
    public void impressionOccurred() {
        b();
    }

    /** The loaded event (the unminified name of {@link #c(d)}). */
    public void loaded(d properties) {
        c(properties);
    }
}
