/*
 * Loads a network image from a URL rewritten by CombinerUtils.buildScaledUrl. The rewrite uses the
 * view's current width and height, the combiner settings, the overwriteDimens flag and the
 * isTablet resource. getUrl computes the rewritten URL lazily and caches it in combinedUrl. Every
 * setImageUrl overload clears that cache before handing the raw URL to the superclass, so the next
 * getUrl rebuilds it.
 */
package com.solrotix.widgets;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.android.volley.toolbox.NetworkImageView;
import com.solrotix.sharedcomponents.R;
import com.solrotix.widgets.utilities.CombinerSettings;
import com.solrotix.widgets.utilities.CombinerUtils;

import unnamed.ImageFetcher;

public class CombinerNetworkImageView extends NetworkImageView {
    /**
     * Cached rewritten URL; null means it has not been built for the current raw URL.
     */
    public String combinedUrl;
    public CombinerSettings combinerSettings = new CombinerSettings();
    /**
     * Passed unchanged to buildScaledUrl as its overwriteDimens argument; defaults to true.
     */
    public boolean overwriteDimens = true;

    public CombinerNetworkImageView(Context context) {
        super(context);
    }

    public CombinerNetworkImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CombinerNetworkImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setCombinerSettings(CombinerSettings combinerSettings) {
        this.combinerSettings = combinerSettings;
    }

    @Override
    public void setImageUrl(String url, ImageFetcher imageListener) {
        this.combinedUrl = null;
        super.setImageUrl(url, imageListener);
    }

    /**
     * This overload also resets combinedUrl, so the next getUrl call rebuilds it for the new
     * image.
     */
    public void setImageUrl(String url, ImageFetcher imageListener, NetworkImageView.ImageResponseListener networkImageViewImageResponseListener) {
        this.combinedUrl = null;
        super.setImageUrl(url, imageListener, networkImageViewImageResponseListener);
    }

    /**
     * The settings are stored before the superclass call, so a URL built from then on uses the new
     * settings.
     */
    public void setImageUrl(String url, ImageFetcher imageListener, CombinerSettings combinerSettings) {
        this.combinedUrl = null;
        setCombinerSettings(combinerSettings);
        super.setImageUrl(url, imageListener);
    }

    /**
     * The rewrite is built once per raw URL and then reused, even if the view is resized, until a
     * setImageUrl clears the cache. Width and height are read at the moment of the first call, so
     * a call before layout passes 0 and 0. An empty raw URL leaves the cache null, and null is
     * returned.
     */
    public String getUrl() {
        String rawUrl = super.getUrl();
        if (this.combinedUrl == null && !TextUtils.isEmpty(rawUrl) && getContext() != null) {
            this.combinedUrl = CombinerUtils.buildScaledUrl(rawUrl, getWidth(), getHeight(), this.combinerSettings, this.overwriteDimens, getContext().getResources().getBoolean(R.bool.isTablet), true);
        }
        return this.combinedUrl;
    }

    public CombinerSettings getCombinerSettings() {
        return this.combinerSettings;
    }

    public void setOverwriteDimens(boolean overwriteDimens) {
        this.overwriteDimens = overwriteDimens;
    }
}
