// Stand-in for a minified name of com.google.android.play:age-signals (not served): the check that the Play Store
// package is signed with the store's certificate. The stand-in carries no trusted certificate, so no package counts
// as correctly signed (the caller then treats the store as missing, version 0).
package com.google.android.gms.internal.playcore_age_signals;

import android.content.pm.Signature;

public final class p {
    private p() {
    }

    public static boolean a(Signature[] signatures) {
        return false;
    }
}
