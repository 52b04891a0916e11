/*
 * A mutable holder for a name, a weak reference and an enabled flag.
 */
package com.braze.managers;

import java.lang.ref.WeakReference;

public final class WeakActivityRef {
    public String name;
    public WeakReference ref;
    public boolean enabled;
}
