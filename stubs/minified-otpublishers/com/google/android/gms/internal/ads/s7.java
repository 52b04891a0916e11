// Stands in for the minified com.google.android.gms.internal.ads.s7 of the app's build: a helper of the consent
// SDK (com.lansano.otpublishers) that the minifier moved into this package. d(json) turns the consent data that
// the CMP migration builds into the stored consent string (OT_CMP_OT_CONSENT_STR): its UTF-8 bytes in Base64,
// handing on to android.util.Base64.
package com.google.android.gms.internal.ads;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

public final class s7 {
    private s7() {
    }

    public static String d(String json) {
        return Base64.encodeToString(json.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
