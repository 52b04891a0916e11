// Stands in for the Google Mobile Ads SDK's com.google.android.gms.ads.AdSize (play-services-ads, not served):
// the width and height, in dp, of an ad slot.
package com.google.android.gms.ads;

public final class AdSize {
    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public String toString() {
        return width + "x" + height;
    }
}
