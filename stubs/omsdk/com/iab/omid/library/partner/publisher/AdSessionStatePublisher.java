// Stand-in for the Open Measurement SDK's ad-session event publisher (the OM SDK isn't served). No measurement
// happens: an event is accepted while its session runs and is not sent anywhere.
package com.iab.omid.library.partner.publisher;

import com.iab.omid.library.partner.adsession.b;
import org.json.JSONObject;

public final class AdSessionStatePublisher {
    private final b adSession;

    public AdSessionStatePublisher(b adSession) {
        this.adSession = adSession;
    }

    /** Publishes the media event {@code name} with its optional data. */
    public void c(String name, JSONObject data) {
        adSession.checkRunning();
        if (name == null || name.isEmpty()) {
            throw new IllegalArgumentException("Event name is null or empty");
        }
    }
}
