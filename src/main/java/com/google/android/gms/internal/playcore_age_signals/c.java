/*
 * Its static initializer assigns a the value 0 and fetches the class loader.
 */
package com.google.android.gms.internal.playcore_age_signals;

public final class c {
    public static final int a;

    static {
        a = 0;
        c.class.getClassLoader();
    }
}
