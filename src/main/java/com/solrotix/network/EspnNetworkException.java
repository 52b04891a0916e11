package com.solrotix.network;

/**
 * Carries the HTTP response code of the failed request alongside the exception.
 */
public class EspnNetworkException extends Exception {
    public int mResponseCode;
}
