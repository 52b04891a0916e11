/*
 * Fetches the ErrorFragmentConfiguration parcelable held under the configuration argument key of a
 * Bundle.
 */
package com.evtetec.brand.errorview.injection;

import android.os.Bundle;

import com.evtetec.brand.errorview.ErrorFragmentConfiguration;

public final class BundleConfigurationReader {
    public static Object read(Bundle bundle) {
        // The typed getParcelable gives null when the key is absent, and callers get Object, so
        // they must cast.
        return bundle.getParcelable("ARGUMENT_ERROR_CONFIGURATION", ErrorFragmentConfiguration.class);
    }
}
