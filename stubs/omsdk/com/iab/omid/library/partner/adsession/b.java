// Stand-in for the Open Measurement SDK's AdSession (minified `adsession.b`; the OM SDK isn't served). A plain
// ad-measurement stand-in: a session starts and finishes and accepts its events; nothing is measured or sent.
package com.iab.omid.library.partner.adsession;

import android.view.View;
import com.iab.omid.library.partner.publisher.AdSessionStatePublisher;
import java.lang.ref.WeakReference;

public final class b {
    /** The session's event publisher. */
    public final AdSessionStatePublisher e;
    /** The listener that the app attaches; the stand-in never calls it. */
    public Object k;

    private final c configuration;
    private final d context;
    private WeakReference<View> adView;
    private boolean started;
    private boolean finished;

    private b(c configuration, d context) {
        this.configuration = configuration;
        this.context = context;
        this.e = new AdSessionStatePublisher(this);
    }

    /** Creates an ad session; the SDK must be activated first. */
    public static b a(c configuration, d context) {
        if (!com.iab.omid.library.partner.a.isActive()) {
            throw new IllegalStateException("Method called before OM SDK activation");
        }
        if (configuration == null) {
            throw new IllegalArgumentException("AdSessionConfiguration is null");
        }
        if (context == null) {
            throw new IllegalArgumentException("AdSessionContext is null");
        }
        return new b(configuration, context);
    }

    /** Registers the view the ad is shown in. */
    public void c(View view) {
        if (finished) {
            return;
        }
        adView = view == null ? null : new WeakReference<>(view);
    }

    /** Starts the session. */
    public void d() {
        if (!finished) {
            started = true;
        }
    }

    /** Finishes the session; later events are refused. */
    public void b() {
        finished = true;
        adView = null;
    }

    /** Throws unless the session has started and has not finished. */
    public void checkRunning() {
        if (finished) {
            throw new IllegalStateException("AdSession is finished");
        }
        if (!started) {
            throw new IllegalStateException("AdSession is not started");
        }
    }

    /** Throws once the session has finished. */
    void checkNotFinished() {
        if (finished) {
            throw new IllegalStateException("AdSession is finished");
        }
    }

    /** Creates an ad session (the unminified name of {@link #a(c, d)}). */
    public static b createAdSession(c configuration, d context) {
        return a(configuration, context);
    }

    /** Registers the view the ad is shown in (the unminified name of {@link #c(View)}). */
    public void registerAdView(View view) {
        c(view);
    }

    /** Starts the session (the unminified name of {@link #d()}). */
    public void start() {
        d();
    }

    /** Finishes the session (the unminified name of {@link #b()}). */
    public void finish() {
        b();
    }
}
