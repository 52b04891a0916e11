package com.google.android.gms.internal.base;

import android.app.PendingIntent;
import android.os.Build;

public final class g {
    /**
     * PendingIntent.FLAG_MUTABLE exists only from API 31; older versions get 0.
     */
    public static final int a = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_MUTABLE : 0;
}
