/*
 * Returns a new, unconfigured PictureInPictureParams.Builder on each call, which callers configure
 * before building.
 */
package com.evtetec.extensions;

import android.app.PictureInPictureParams;

/**
 *  Method for creating PictureInPictureParams.Builder
 */
public final class PictureInPictureUtils {

    public static PictureInPictureParams.Builder createPictureInPictureParamsBuilder() {
        return new PictureInPictureParams.Builder();
    }
}
