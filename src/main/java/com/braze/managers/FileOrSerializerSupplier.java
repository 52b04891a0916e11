/*
 * Holds a target and a kind; invoke casts the target for the chosen branch and returns what the
 * branch computes.
 */
package com.braze.managers;

import com.braze.support.BrazeFileUtils;

import java.io.File;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

public final class FileOrSerializerSupplier implements Function0 {
    public final int kind;
    public final Object target;

    public FileOrSerializerSupplier(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return BrazeGeofenceManager.b((BrazeGeofenceManager) this.target);
            case 1:
                return BrazeFileUtils.j((File) this.target);
            default:
                // Here target must be an x0; its j_3 field is cast to Lazy and read with getValue,
                // which runs the lazy initializer on first access, and the resulting descriptor
                // array is passed along with the x0 itself.
                kotlinx.serialization.internal.x0 descriptor = (kotlinx.serialization.internal.x0) this.target;
                return com.google.android.gms.ads.mediation.customevent.e.b(descriptor,
                        (kotlinx.serialization.descriptors.e[]) ((Lazy) descriptor.j_3).getValue());
        }
    }
}
