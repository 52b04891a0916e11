/*
 * Checked exception that pairs an error message with an int response code, exposed through
 * getResponseCode and the public field.
 */
package com.solrotix.network;

public class EspnNetworkException extends Exception {
    public int mResponseCode;

    public EspnNetworkException(String message, int responseCode) {
        super(message);
        mResponseCode = responseCode;
    }

    public int getResponseCode() {
        return mResponseCode;
    }
}
