/*
 * Listener whose zza f calls on binder death, instead of failing calls.
 */
package com.google.android.gms.internal.playcore_age_signals;

public interface j {
    void zza();
}
