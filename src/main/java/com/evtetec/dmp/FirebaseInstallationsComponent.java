package com.evtetec.dmp;

import com.google.firebase.components.d;
import com.google.firebase.components.y;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;

import java.util.Map;

/**
 * Component factory that delegates to {@link FirebaseInstallationsRegistrar}, plus a
 * StringBuilder helper.
 */
public final class FirebaseInstallationsComponent implements d {

    /** Appends prefix, label, the map and suffix to the builder, in that order. */
    public static void appendAll(
            String prefix,
            String idLabel,
            String idSuffix,
            StringBuilder sb,
            Map value) {
        // The order is fixed: the suffix follows the map's own string form, so for prefix "P",
        // label "L", suffix "S" and map {a=1} the builder gains "PL{a=1}S".
        sb.append(prefix);
        sb.append(idLabel);
        sb.append(value);
        sb.append(idSuffix);
    }

    @Override
    public Object c(y componentContainer) {
        // The container is passed straight through; this component adds no state of its own.
        return FirebaseInstallationsRegistrar.a(componentContainer);
    }
}
