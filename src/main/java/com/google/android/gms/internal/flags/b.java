/*
 * Its static initializer sets a to 0 and looks up the class loader.
 */
package com.google.android.gms.internal.flags;

public final class b {
    public static final int a;

    static {
        a = 0;
        b.class.getClassLoader();
    }
}
