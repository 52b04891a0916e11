/*
 * Keeps a two-way string mapping and an integer for each forward key.
 */
package com.google.android.gms.cast;

import java.util.HashMap;

public final class z0 {
    public final HashMap a = new HashMap<>();
    public final HashMap b = new HashMap<>();
    public final HashMap c = new HashMap<>();

    /**
     * Later calls with a key already stored overwrite that key's entries in all three maps.
     */
    public final void a(int i, String str, String str2) {
        this.a.put(str, str2);
        this.b.put(str2, str);
        this.c.put(str, Integer.valueOf(i));
    }
}
