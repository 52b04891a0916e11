// Stands in for the minified com.google.android.gms.common.e of the app's build (GoogleApiAvailabilityLight):
// a is the Play services version the client library was built for, handing on to
// GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE.
package com.google.android.gms.common;

public class e {

    public static final int a = GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE;

    protected e() {
    }
}
