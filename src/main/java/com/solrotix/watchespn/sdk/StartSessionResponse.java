/*
 * Exposes the Conviva CDN, the Conviva resource, the pass-through beacon URL and the default
 * playback URL by reading nested fields of the inherited session response.
 */
package com.solrotix.watchespn.sdk;

public class StartSessionResponse extends BaseSessionResponse {

    public StartSessionResponse() {}

    public String convivaCdn() {
        return session.analytics.conviva.cdn;
    }

    public String convivaResource() {
        return session.analytics.conviva.resource;
    }

    public String passThroughBeaconUrl() { return session.passThroughBeaconURL; }

    public String playbackUrl() {
        return session.playbackUrls.defaultUrl;
    }
}
