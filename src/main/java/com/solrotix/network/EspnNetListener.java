package com.solrotix.network;

/**
 * Receives the outcome of an {@link EspnNetRequest} once {@link EspnNetworkManager} has run it; the
 * request carries the success flag and the response.
 */
public interface EspnNetListener {

    /**
     * Called with the finished request.
     */
    void onNetworkResponse(EspnNetRequest request);
}
