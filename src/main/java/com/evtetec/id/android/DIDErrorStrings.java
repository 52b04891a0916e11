package com.evtetec.id.android;

import com.evtetec.id.android.localization.DIDLocalizationManager;
import com.evtetec.id.android.processor.DIDInternalElement;

/**
 * Text for an error key (an error code or error category such as "SYSTEM_UNAVAILABLE"), taken from
 * the localized messages; a key without a localized message is its own text, as the keys are the
 * readable names of the errors.
 */
@DIDInternalElement
public final class DIDErrorStrings {

    private DIDErrorStrings() {
    }

    public static String getString(String key) {
        if (key == null) {
            return null;
        }
        DIDLocalizationManager localizationManager = DIDLocalizationManager.getInstance();
        if (localizationManager.hasMessageText(key)) {
            return localizationManager.getMessage(key);
        }
        return key;
    }
}
