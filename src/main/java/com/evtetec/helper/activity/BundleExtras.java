package com.evtetec.helper.activity;

import android.os.Bundle;

import androidx.core.os.BundleCompat;

import java.io.Serializable;

public final class BundleExtras {

    public static Object getShareContentType(Bundle bundle) {
        // BundleCompat uses the typed getParcelable where the platform has it and the untyped one
        // before; it returns null if the key is missing or the type differs.
        return BundleCompat.getParcelable(bundle, "content_type", ShareContentType.class);
    }

    public static Serializable getSerializableCompat(Bundle bundle, String key) {
        // The untyped getSerializable returns whatever Serializable is stored under the key, on
        // every API level.
        return bundle.getSerializable(key);
    }
}
