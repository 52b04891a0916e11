/*
 * Handler subclass whose constructors pass the looper, and optionally a callback, on to Handler.
 */
package com.google.android.gms.internal.base;

import android.os.Handler;
import android.os.Looper;

public class h extends Handler {
    public h(Looper looper) {
        super(looper);
        Looper.getMainLooper();
    }

    public h(Looper looper, Handler.Callback callback) {
        super(looper, callback);
    }
}
