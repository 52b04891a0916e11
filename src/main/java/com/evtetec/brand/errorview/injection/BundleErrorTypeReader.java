/*
 * Fetches the ErrorName parcelable held under the error-type argument key of a Bundle.
 */
package com.evtetec.brand.errorview.injection;

import android.os.Bundle;

import com.evtetec.brand.errorview.ErrorName;

public final class BundleErrorTypeReader {
    public static Object read(Bundle bundle) {
        // Gives null if that key is missing.
        return bundle.getParcelable("ARGUMENT_ERROR_TYPE", ErrorName.class);
    }
}
