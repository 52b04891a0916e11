/*
 * Builds the internal m0 client from the e.b options object, passing its b, c and d fields
 * together with the context, looper, settings and both callbacks.
 */
package com.google.android.gms.cast;

import android.content.Context;
import android.os.Looper;

public final class l1 extends com.google.android.gms.common.api.a.a_2 {
	@Override
	public final com.google.android.gms.common.api.a.e a(Context context, Looper looper, com.google.android.gms.common.internal.c settings, Object obj, com.google.android.gms.common.api.d.a connectionCallbacks, com.google.android.gms.common.api.d.b connectionFailedListener) {
		e.b options = (e.b) obj;
		com.google.android.gms.common.internal.l.h(options, "Setting the API options is required.");
		// Both callbacks are cast to z, so callback objects of any other type fail here with
		// ClassCastException.
		return new com.google.android.gms.cast.internal.m0(context, looper, settings, options.b, 0, options.c, options.d, (com.google.android.gms.common.api.internal.z) connectionCallbacks, (com.google.android.gms.common.api.internal.z) connectionFailedListener);
	}
}
