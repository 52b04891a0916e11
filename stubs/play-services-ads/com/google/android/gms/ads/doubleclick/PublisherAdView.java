// Stands in for the Google Mobile Ads SDK's com.google.android.gms.ads.doubleclick.PublisherAdView
// (play-services-ads, not served): no ads SDK runs in this build, so the view stays empty and a load is only
// noted in the device log with its ad unit and sizes.
package com.google.android.gms.ads.doubleclick;

import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdSize;

import java.util.Arrays;

public class PublisherAdView extends FrameLayout {
    private static final String TAG = "PublisherAdView";

    private AdSize[] adSizes = new AdSize[0];
    private String adUnitId;

    public PublisherAdView(Context context) {
        super(context);
    }

    public void setAdSizes(AdSize... adSizes) {
        this.adSizes = adSizes.clone();
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(PublisherAdRequest request) {
        Log.i(TAG, "No ads SDK: no ad loaded for unit " + adUnitId + " in sizes " + Arrays.toString(adSizes));
    }
}
