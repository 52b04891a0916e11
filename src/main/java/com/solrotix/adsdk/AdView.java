package com.solrotix.adsdk;

import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Ad View that provides a standard interface to access properties of an Advertisement
 */
public class AdView extends FrameLayout {

    /**
     * Always throws, so callers must not rely on getting a type from this class.
     */
    public String getAdType() {
        throw null;
    }

    /**
     * Returns an {@link String} representing the advertisement name of the {@link AdView}.
     */
    public String getAdvertisementName() {
        return "";
    }

    /**
     * Returns an {@link String} representing the advertiser name of the {@link AdView}.
     */
    public String getAdvertiserName() {
        return "";
    }

    /**
     * Forces the height and width of the given layout parameters to 0.
     */
    @Override
    public void setLayoutParams(ViewGroup.LayoutParams layoutParams) {
        if (layoutParams.height != 0) {
            layoutParams.height = 0;
        }
        if (layoutParams.width != 0) {
            layoutParams.width = 0;
        }
        super.setLayoutParams(layoutParams);
    }

    public void setDebugMode(boolean debugMode) {}

    /**
     * Passes a null context to FrameLayout, so the view can only be built through subclasses.
     */
    protected AdView() {
        super(null);
    }
}
