// Stand-in for com.google.ads.interactivemedia.pal.NonceRequest (PAL, not served): the values of a nonce request
// that the app's ad code sets.
package com.google.ads.interactivemedia.pal;

public class NonceRequest {
    private final String descriptionURL;
    private final boolean continuousPlayback;
    private final String ppid;
    private final int videoPlayerHeight;
    private final int videoPlayerWidth;
    private final boolean willAdAutoPlay;
    private final boolean willAdPlayMuted;

    private NonceRequest(Builder b) {
        descriptionURL = b.descriptionURL;
        continuousPlayback = b.continuousPlayback;
        ppid = b.ppid;
        videoPlayerHeight = b.videoPlayerHeight;
        videoPlayerWidth = b.videoPlayerWidth;
        willAdAutoPlay = b.willAdAutoPlay;
        willAdPlayMuted = b.willAdPlayMuted;
    }

    public String descriptionURL() {
        return descriptionURL;
    }

    public boolean continuousPlayback() {
        return continuousPlayback;
    }

    public String ppid() {
        return ppid;
    }

    public int videoPlayerHeight() {
        return videoPlayerHeight;
    }

    public int videoPlayerWidth() {
        return videoPlayerWidth;
    }

    public boolean willAdAutoPlay() {
        return willAdAutoPlay;
    }

    public boolean willAdPlayMuted() {
        return willAdPlayMuted;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private String descriptionURL;
        private boolean continuousPlayback;
        private String ppid;
        private int videoPlayerHeight;
        private int videoPlayerWidth;
        private boolean willAdAutoPlay;
        private boolean willAdPlayMuted;

        public Builder descriptionURL(String descriptionURL) {
            this.descriptionURL = descriptionURL;
            return this;
        }

        public Builder continuousPlayback(boolean continuousPlayback) {
            this.continuousPlayback = continuousPlayback;
            return this;
        }

        public Builder ppid(String ppid) {
            this.ppid = ppid;
            return this;
        }

        public Builder videoPlayerHeight(int videoPlayerHeight) {
            this.videoPlayerHeight = videoPlayerHeight;
            return this;
        }

        public Builder videoPlayerWidth(int videoPlayerWidth) {
            this.videoPlayerWidth = videoPlayerWidth;
            return this;
        }

        public Builder willAdAutoPlay(boolean willAdAutoPlay) {
            this.willAdAutoPlay = willAdAutoPlay;
            return this;
        }

        public Builder willAdPlayMuted(boolean willAdPlayMuted) {
            this.willAdPlayMuted = willAdPlayMuted;
            return this;
        }

        public NonceRequest build() {
            return new NonceRequest(this);
        }
    }
}
