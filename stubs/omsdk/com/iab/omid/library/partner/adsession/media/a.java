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

    /** Creates the media events of a session (the unminified name of {@link #a(b)}). */
    public static a createMediaEvents(b adSession) {
        return a(adSession);
    }

    /** The start event, with the ad's duration and the player's volume (0 to 1). */
    public void start(float duration, float playerVolume) {
        a.e.c("start", null);
    }

    /** The first-quartile event. */
    public void firstQuartile() {
        a.e.c("firstQuartile", null);
    }

    /** The midpoint event. */
    public void midpoint() {
        a.e.c("midpoint", null);
    }

    /** The third-quartile event (the unminified name of {@link #c()}). */
    public void thirdQuartile() {
        c();
    }

    /** The complete event. */
    public void complete() {
        a.e.c("complete", null);
    }

    /** The pause event. */
    public void pause() {
        a.e.c("pause", null);
    }

    /** The resume event. */
    public void resume() {
        a.e.c("resume", null);
    }

    /** The buffer-start event. */
    public void bufferStart() {
        a.e.c("bufferStart", null);
    }

    /** The buffer-finish event. */
    public void bufferFinish() {
        a.e.c("bufferFinish", null);
    }

    /** The skipped event. */
    public void skipped() {
        a.e.c("skipped", null);
    }

    /** The volume-change event (the unminified name of {@link #d(float)}). */
    public void volumeChange(float playerVolume) {
        d(playerVolume);
    }

    /** The player-state-change event, with the new state. */
    public void playerStateChange(com.iab.omid.library.partner.adsession.media.b playerState) {
        if (playerState == null) {
            throw new IllegalArgumentException("PlayerState is null");
        }
        org.json.JSONObject data = new org.json.JSONObject();
        com.iab.omid.library.partner.utils.a.b(data, "state", playerState);
        a.e.c("playerStateChange", data);
    }
}
