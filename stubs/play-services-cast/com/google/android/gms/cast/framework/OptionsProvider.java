// Stand-in for com.google.android.gms.cast.framework.OptionsProvider (Google Play services Cast framework, not served):
// the interface that the app's Cast options class implements. Only the members the app implements.
package com.google.android.gms.cast.framework;

import android.content.Context;

import java.util.List;

public interface OptionsProvider {
    CastOptions getCastOptions(Context context);

    List<SessionProvider> getAdditionalSessionProviders(Context context);
}
