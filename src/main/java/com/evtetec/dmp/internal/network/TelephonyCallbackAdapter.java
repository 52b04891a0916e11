package com.evtetec.dmp.internal.network;

import android.telephony.TelephonyCallback;

public final class TelephonyCallbackAdapter {

    /** Casts the given object to a TelephonyCallback. */
    public static TelephonyCallback toTelephonyCallback(Object callback) {
        // Throws ClassCastException when callback is not a TelephonyCallback; null passes through
        // unchanged.
        return (TelephonyCallback) callback;
    }
}
