// Stands in for the Google Mobile Ads SDK's com.google.android.gms.ads.doubleclick.PublisherAdRequest
// (play-services-ads, not served): an ad request, built with its Builder.
package com.google.android.gms.ads.doubleclick;

public final class PublisherAdRequest {

    private PublisherAdRequest() {
    }

    public static final class Builder {
        public PublisherAdRequest build() {
            return new PublisherAdRequest();
        }
    }
}
