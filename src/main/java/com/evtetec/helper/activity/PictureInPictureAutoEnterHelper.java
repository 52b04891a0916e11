/*
 * Sets the auto-enter flag in place on a builder the caller supplies, returning nothing.
 */
package com.evtetec.helper.activity;

import android.app.PictureInPictureParams;

/**
 * Helper class to abstract calls to PictureInPictureParams.Builder().setAutoEnterEnabled()
 */
public final class PictureInPictureAutoEnterHelper {

    public static void setAutoEnter(PictureInPictureParams.Builder builder, boolean autoEnterEnabled){
        builder.setAutoEnterEnabled(autoEnterEnabled);
    }
}
