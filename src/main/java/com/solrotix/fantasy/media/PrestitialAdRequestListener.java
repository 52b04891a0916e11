/*
 * Callback that receives the VMAP result of requestPrestitalAd.
 */
package com.solrotix.fantasy.media;

import com.solrotix.fantasy.media.model.VMAP;

public interface PrestitialAdRequestListener {
    void onPrestitialAdRequested(VMAP vmap);
}
