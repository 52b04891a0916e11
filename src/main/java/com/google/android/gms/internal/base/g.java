package com.google.android.gms.internal.base;

import android.os.Build;

public final class g {
    /**
     * 33554432 is PendingIntent.FLAG_MUTABLE (0x02000000), which exists only from API 31; older
     * versions get 0.
     */
    public static final int a = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? 33554432 : 0;
}
