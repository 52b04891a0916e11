// Stand-in for com.google.ads.interactivemedia.v3.api.player.AdMediaInfo (Google IMA SDK, not served): the media
// of one ad, its URL.
package com.google.ads.interactivemedia.v3.api.player;

public class AdMediaInfo {

    private final String url;

    public AdMediaInfo(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
