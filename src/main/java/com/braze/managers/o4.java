/*
 * Registers the given receiver for broadcasts that match the filter, using the registerReceiver
 * overload that takes a flags argument.
 */
package com.braze.managers;

import android.content.Context;
import android.content.IntentFilter;

public final class o4 {
    public static void a(Context context, p broadcastReceiver, IntentFilter intentFilter) {
        // 2 is Context.RECEIVER_EXPORTED
        context.registerReceiver(broadcastReceiver, intentFilter, 2);
    }
}
