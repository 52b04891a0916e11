package com.solrotix.utilities.volley;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * Holds the process-wide Volley request queue. init makes it once; getRequestQueue returns null
 * until init has run.
 */
public class EspnRequestManager {

    private static RequestQueue sRequestQueue;

    public static void init(Context context) {
        if (sRequestQueue == null) {
            sRequestQueue = Volley.newRequestQueue(context.getApplicationContext());
        }
    }

    public static RequestQueue getRequestQueue() {
        return sRequestQueue;
    }
}
