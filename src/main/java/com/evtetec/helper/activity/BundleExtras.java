package com.evtetec.helper.activity;

import android.os.Bundle;

import java.io.Serializable;

public final class BundleExtras {

    public static Object getShareContentType(Bundle bundle) {
        // The typed getParcelable overload requires API 33; it returns null if the key is missing
        // or the type differs.
        return bundle.getParcelable("content_type", ShareContentType.class);
    }

    public static Serializable getSerializableCompat(Bundle bundle, String key) {
        // The result is typed as HashMap whatever the key, so any other Serializable under that
        // key yields null.
        return bundle.getSerializable(key, java.util.HashMap.class);
    }
}
