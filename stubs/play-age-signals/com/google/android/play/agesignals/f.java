// Stand-in for a minified name of com.google.android.play:age-signals (not served): the age-signals manager built
// from a context. b is its client of the Play service (the service manager); this stand-in binds no Play service,
// so b is null and every check fails with PLAY_STORE_NOT_FOUND (-2), the path AgeSignalsService takes for a
// missing client. c_3 is the manager's logger.
package com.google.android.play.agesignals;

import android.content.Context;

import com.google.android.gms.internal.playcore_age_signals.n;

public final class f {
    public static final com.google.android.gms.internal.playcore_age_signals.d c_3 =
            new com.google.android.gms.internal.playcore_age_signals.d("AgeSignalsManager");

    public final Context a;
    public final n b;

    public f(Context context) {
        this.a = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.b = null;
    }
}
