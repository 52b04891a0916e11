// Stands in for the minified androidx.room.o of the app's build: a helper of the consent SDK
// (com.lansano.otpublishers) that the minifier moved into this package. b(prefix, identifier, context, mode,
// commonPreferences) opens the profile's own preference file (the prefix followed by the profile's identifier),
// handing on to the SDK's SharedPreferencesProvider; the common store is not needed to open it.
package androidx.room;

import android.content.Context;
import android.content.SharedPreferences;

import com.lansano.otpublishers.headless.Internal.Helper.SharedPreferencesProvider;

public final class o {
    private o() {
    }

    public static SharedPreferences b(StringBuilder prefix, String profileIdentifier, Context context, int mode,
                                      SharedPreferences commonPreferences) {
        return SharedPreferencesProvider.getPreferences(prefix, profileIdentifier, context, mode);
    }
}
