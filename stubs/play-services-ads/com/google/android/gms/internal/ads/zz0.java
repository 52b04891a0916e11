// Stand-in for the minified interface zz0 of play-services-ads (not served), as the app's minified build
// names it: a callback that is handed one target object.
package com.google.android.gms.internal.ads;

public interface zz0 {
    void b(Object target);
}
