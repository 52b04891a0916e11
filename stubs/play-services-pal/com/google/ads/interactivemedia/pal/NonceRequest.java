// Stand-in for com.google.ads.interactivemedia.pal.NonceRequest (PAL, not served): the request that the app's ad
// code builds. With no PAL service, only its description URL is read (NonceLoader's failure names it); the other
// values are taken and dropped.
package com.google.ads.interactivemedia.pal;

public class NonceRequest {
    private final String descriptionURL;

    private NonceRequest(String descriptionURL) {
        this.descriptionURL = descriptionURL;
    }

    public String descriptionURL() {
        return descriptionURL;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private String descriptionURL;

        public Builder descriptionURL(String descriptionURL) {
            this.descriptionURL = descriptionURL;
            return this;
        }

        public Builder continuousPlayback(boolean continuousPlayback) {
            return this;
        }

        public Builder ppid(String ppid) {
            return this;
        }

        public Builder videoPlayerHeight(int videoPlayerHeight) {
            return this;
        }

        public Builder videoPlayerWidth(int videoPlayerWidth) {
            return this;
        }

        public Builder willAdAutoPlay(boolean willAdAutoPlay) {
            return this;
        }

        public Builder willAdPlayMuted(boolean willAdPlayMuted) {
            return this;
        }

        public NonceRequest build() {
            return new NonceRequest(descriptionURL);
        }
    }
}
