// Stand-in for com.google.ads.interactivemedia.v3.api.player.ContentProgressProvider (Google IMA SDK, not served):
// where an ad request reads how far the content has played.
package com.google.ads.interactivemedia.v3.api.player;

public interface ContentProgressProvider {

    VideoProgressUpdate getContentProgress();
}
