/*
 * Receives either the VOD from a lookup or a failure message.
 */
package com.solrotix.api.watch.graph;

import com.solrotix.watchespn.sdk.VOD;

public interface VODCallback {
    void onSuccess(VOD vod);

    void onFailure(String message);
}
