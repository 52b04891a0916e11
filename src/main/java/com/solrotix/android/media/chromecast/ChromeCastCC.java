/*
 * Wraps a Captions object that the constructor creates and sets to the given on/off value.
 */
package com.solrotix.android.media.chromecast;

public class ChromeCastCC {

    public Captions captions;

    public ChromeCastCC(boolean isCCEnabled) {
        captions = new Captions();
        captions.setEnabled(isCCEnabled);
    }
}
