// Stand-in for the minified interface v01 of play-services-ads (not served), as the app's minified build
// calls it: a receiver of two strings.
package com.google.android.gms.internal.ads;

public interface v01 {
    void d(String first, String second);
}
