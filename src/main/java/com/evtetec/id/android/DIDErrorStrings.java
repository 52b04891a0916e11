package com.evtetec.id.android;

import com.evtetec.id.android.processor.DIDInternalElement;

/**
 * Text for an error key (an error code or error category such as "SYSTEM_UNAVAILABLE"). The keys
 * are the readable names of the errors, so the key is its own text.
 */
@DIDInternalElement
public final class DIDErrorStrings {

    private DIDErrorStrings() {
    }

    public static String getString(String key) {
        return key;
    }
}
